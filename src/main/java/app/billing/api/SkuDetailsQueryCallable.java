/*
 * Runs a SKU-details query for one SKU type and SKU list on the calling thread, then posts a
 * SkuDetailsDelivery through the client so the listener receives the result.
 */
package app.billing.api;

import java.util.List;
import java.util.concurrent.Callable;

public final class SkuDetailsQueryCallable implements Callable {
    public final BillingClient billingClient;
    public final String skuType;
    public final List skuList;
    public final SkuDetailsResponseListener listener;

    public SkuDetailsQueryCallable(BillingClient billingClient, String skuType, List skuList, String skuPackageName, SkuDetailsResponseListener skuDetailsResponseListener) {
        this.billingClient = billingClient;
        this.skuType = skuType;
        this.skuList = skuList;
        this.listener = skuDetailsResponseListener;
    }

    @Override
    public final Object call() throws Exception {
        // The query runs synchronously inside call(); only the delivery is posted. The third
        // argument is always null.
        BillingClient.postRunnable(this.billingClient, new SkuDetailsDelivery(this, this.billingClient.querySkuDetails(this.skuType, this.skuList, null)));
        // The Future always yields null, so the outcome reaches the caller only through the
        // listener.
        return null;
    }
}
