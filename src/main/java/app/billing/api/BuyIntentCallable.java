/*
 * Fetches a buy-intent bundle from the billing service for one SKU, using the API version, SKU
 * type and extra params captured when it was built.
 */
package app.billing.api;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {
    public final BillingClient billingClient;
    public final int apiVersion;
    public final SkuDetails skuDetails;
    public final String skuType;
    public final Bundle extraParams;

    public BuyIntentCallable(BillingClient billingClient, int apiVersion, SkuDetails skuDetails, String skuType, BillingFlowParams billingFlowParams, Bundle extraParams) {
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails;
        this.skuType = skuType;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() throws Exception {
        // The Future's value is whatever the service returns, passed on unchanged. The fifth
        // argument is always null, and the SKU string comes from skuDetails.getSku().
        return BillingClient.getService(this.billingClient).zzg(this.apiVersion, BillingClient.getContext(this.billingClient).getPackageName(), this.skuDetails.getSku(), this.skuType, null, this.extraParams);
    }
}
