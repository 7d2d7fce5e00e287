package app.billing.api;

/**
 * Notifies a SKU details listener that the service is disconnected.
 */
public final class SkuDetailsNotifier implements Runnable {
    private final SkuDetailsResponseListener listener;
    public SkuDetailsNotifier(BillingClientImpl billingClient, SkuDetailsResponseListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        // Always reports SERVICE_DISCONNECTED with a null list, so listeners must handle null.
        listener.onSkuDetailsResponse(
            BillingResultConstants.SERVICE_DISCONNECTED,
            /* skuDetailsList */ null
        );
    }
}
