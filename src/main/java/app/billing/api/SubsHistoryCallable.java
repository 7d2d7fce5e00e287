package app.billing.api;

import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class SubsHistoryCallable implements Callable {
    public final BillingClient billingClient;
    public final BillingFlowParams flowParams;
    public final SkuDetails skuDetails;

    public SubsHistoryCallable(BillingClient billingClient, BillingFlowParams billingFlowParams, SkuDetails skuDetails) {
        this.billingClient = billingClient;
        this.flowParams = billingFlowParams;
        this.skuDetails = skuDetails;
    }

    @Override
    public final Object call() throws Exception {
        return BillingClient.getService(this.billingClient).zzf(5, BillingClient.getContext(this.billingClient).getPackageName(), Arrays.asList(new String[]{this.flowParams.getOldSku()}), this.skuDetails.OooO0O0(), "subs", null);
    }
}
