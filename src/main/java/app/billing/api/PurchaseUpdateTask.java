package app.billing.api;

public final class PurchaseUpdateTask implements Runnable {
    public final PurchaseFetchCallable callable;
    public final SkuDetailsResult result;

    public PurchaseUpdateTask(PurchaseFetchCallable purchaseFetchCallable, SkuDetailsResult skuDetailsResult) {
        this.callable = purchaseFetchCallable;
        this.result = skuDetailsResult;
    }

    @Override
    public final void run() {
        PurchaseFetchCallable purchaseFetchCallable = this.callable;
        SkuDetailsResult skuDetailsResult = this.result;
        SkuDetailsResponseListener skuDetailsResponseListener = purchaseFetchCallable.listener;
        BillingState.BillingResultBuilder newBuilder = BillingState.newBuilder();
        newBuilder.setResponseCode(skuDetailsResult.getResponseCode());
        newBuilder.setDebugMessage(skuDetailsResult.getDebugMessage());
        skuDetailsResponseListener.onSkuDetailsResponse(newBuilder.build(), skuDetailsResult.getSkuDetailsList());
    }
}
