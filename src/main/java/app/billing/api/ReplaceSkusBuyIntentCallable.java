/*
 * Builds a subscription buy-intent request that replaces an existing SKU. It puts the old SKU from
 * the flow params into a fresh extras bundle, then asks the service for the intent for the new SKU
 * from skuDetails.
 */
package app.billing.api;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

public final class ReplaceSkusBuyIntentCallable implements Callable {
    public final BillingClient billingClient;
    public final BillingFlowParams flowParams;
    public final SkuDetails skuDetails;

    public ReplaceSkusBuyIntentCallable(BillingClient billingClient, BillingFlowParams billingFlowParams, SkuDetails skuDetails) {
        this.billingClient = billingClient;
        this.flowParams = billingFlowParams;
        this.skuDetails = skuDetails;
    }

    @Override
    public final Object call() throws Exception {
        Bundle extraParams = new Bundle();
        // The service receives a list holding exactly one element, the old SKU, under the
        // "skusToReplace" key.
        extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{this.flowParams.getOldSku()})));
        // The version 5 and the "subs" type are fixed here, unlike BuyIntentCallable, which takes
        // both from its caller.
        return BillingClient.getService(this.billingClient).zzg(5, BillingClient.getContext(this.billingClient).getPackageName(), this.skuDetails.getSku(), "subs", null, extraParams);
    }
}
