/*
 * Reports an acknowledge as successful without a service call, passing the fixed OK result to the
 * acknowledge listener.
 */
package app.billing.api;

public final class ResultNotifier implements Runnable {
    public final AcknowledgePurchaseResponseListener listener;

    public ResultNotifier(BillingClient billingClient, AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener) {
        this.listener = acknowledgePurchaseResponseListener;
    }

    @Override
    public final void run() {
        this.listener.onAcknowledgePurchaseResponse(BillingResponse.OK);
    }
}
