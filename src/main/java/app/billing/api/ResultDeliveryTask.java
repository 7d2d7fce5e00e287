/*
 * Reports a consume as successful without a service call. It passes the fixed OK result and the
 * purchase token from the consume params to the listener.
 */
package app.billing.api;

public final class ResultDeliveryTask implements Runnable {
    public final ConsumeResponseListener listener;
    public final ConsumeParams consumeParams;

    public ResultDeliveryTask(BillingClient billingClient, ConsumeResponseListener consumeResponseListener, ConsumeParams consumeParams) {
        this.listener = consumeResponseListener;
        this.consumeParams = consumeParams;
    }

    @Override
    public final void run() {
        this.listener.onConsumeResponse(BillingResponse.OK, this.consumeParams.getPurchaseToken());
    }
}
