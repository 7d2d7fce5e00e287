/*
 * Moves a finished SKU-details query result to the listener. It copies the code and debug message
 * into a new BillingState, then passes the SKU details list along as the second argument.
 */
package app.billing.api;

public final class SkuDetailsDelivery implements Runnable {
    public final SkuDetailsQueryCallable callable;
    public final SkuDetailsResult result;

    public SkuDetailsDelivery(SkuDetailsQueryCallable skuDetailsQueryCallable, SkuDetailsResult skuDetailsResult) {
        this.callable = skuDetailsQueryCallable;
        this.result = skuDetailsResult;
    }

    @Override
    public final void run() {
        BillingState.BillingResultBuilder newBuilder = BillingState.newBuilder();
        newBuilder.setResponseCode(this.result.getResponseCode());
        newBuilder.setDebugMessage(this.result.getDebugMessage());
        // The list is handed over as the result returned it, with no copy or filter.
        this.callable.listener.onSkuDetailsResponse(newBuilder.build(), this.result.getSkuDetailsList());
    }
}
