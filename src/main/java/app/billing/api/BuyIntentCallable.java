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

    public BuyIntentCallable(BillingClient billingClient, int i, SkuDetails skuDetails, String str, BillingFlowParams billingFlowParams, Bundle bundle) {
        this.billingClient = billingClient;
        this.apiVersion = i;
        this.skuDetails = skuDetails;
        this.skuType = str;
        this.extraParams = bundle;
    }

    @Override
    public final Object call() throws Exception {
        return BillingClient.getService(this.billingClient).zzg(this.apiVersion, BillingClient.getContext(this.billingClient).getPackageName(), this.skuDetails.getSku(), this.skuType, null, this.extraParams);
    }
}
