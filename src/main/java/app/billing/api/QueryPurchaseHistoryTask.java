/*
 * Runs a purchase-history query as a Callable. The query executes on the calling thread, then the
 * result is posted via BillingClientImpl.postToMainThread for delivery to the listener.
 */
package app.billing.api;

import java.util.concurrent.Callable;

public final class QueryPurchaseHistoryTask implements Callable {
    private final BillingClientImpl billingClient;
    private final String skuType;
    /**
     * Public so that PurchaseHistoryDelivery can read it when it forwards the result.
     */
    public final PurchaseHistoryResponseListener listener;

    public QueryPurchaseHistoryTask(
        final BillingClientImpl billingClient,
        final String skuType,
        final PurchaseHistoryResponseListener listener
    ) {
        this.billingClient = billingClient;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public final Object call() throws Exception {
        final PurchaseHistoryResult result = BillingClientImpl.queryPurchaseHistoryInternal(
                billingClient, skuType);
        BillingClientImpl.postToMainThread(
                billingClient,
                new PurchaseHistoryDelivery(this, result)
        );
        return null;
    }
}
