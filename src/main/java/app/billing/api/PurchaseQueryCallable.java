/*
 * Defers a purchase query for one SKU type to the client's queryPurchases and returns that result
 * as the Future's value.
 */
package app.billing.api;

import java.util.concurrent.Callable;

public final class PurchaseQueryCallable implements Callable {
    public final BillingClient billingClient;
    public final String skuType;

    public PurchaseQueryCallable(BillingClient billingClient, String skuType) {
        this.billingClient = billingClient;
        this.skuType = skuType;
    }

    @Override
    public final Object call() throws Exception {
        return this.billingClient.queryPurchases(this.skuType);
    }
}
