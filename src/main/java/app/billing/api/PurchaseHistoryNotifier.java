/*
 * Runnable that, when run, gives the listener BillingResultConstants.SERVICE_DISCONNECTED and a
 * null history list, so listeners must accept null records.
 */
package app.billing.api;

/**
 * Notifies a purchase history listener that the service is disconnected.
 */
public final class PurchaseHistoryNotifier implements Runnable {
    private final PurchaseHistoryResponseListener listener;

    public PurchaseHistoryNotifier(
            BillingClientImpl billingClient,
            PurchaseHistoryResponseListener listener
    ) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onPurchaseHistoryResponse(
                BillingResultConstants.SERVICE_DISCONNECTED,
                null
        );
    }
}
