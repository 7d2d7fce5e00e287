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
        SkuDetailsQueryCallable purchaseFetchCallable = this.callable;
        SkuDetailsResult skuDetailsResult = this.result;
        SkuDetailsResponseListener skuDetailsResponseListener = purchaseFetchCallable.listener;
        BillingState.BillingResultBuilder newBuilder = BillingState.newBuilder();
        newBuilder.setResponseCode(skuDetailsResult.getResponseCode());
        newBuilder.setDebugMessage(skuDetailsResult.getDebugMessage());
        skuDetailsResponseListener.onSkuDetailsResponse(newBuilder.build(), skuDetailsResult.getSkuDetailsList());
    }
}
