/*
 * Asks the billing service, on a background thread, to acknowledge one purchase, then posts the
 * outcome back through BillingClient.postRunnable. If the service returns a bundle, its response
 * code and debug message go to an AcknowledgeResultTask. If the call throws, the exception goes to
 * an AcknowledgeErrorReporter instead. Each path posts exactly one task, and the listener field is
 * read later by whichever task runs.
 */
package app.billing.api;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable {
    public final BillingClient billingClient;
    public final AcknowledgeParams params;
    public final AcknowledgePurchaseResponseListener listener;

    public AcknowledgePurchaseCallable(BillingClient billingClient, AcknowledgeParams acknowledgeParams, AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener) {
        this.billingClient = billingClient;
        this.params = acknowledgeParams;
        this.listener = acknowledgePurchaseResponseListener;
    }

    @Override
    public final Object call() throws Exception {
        Bundle bundle;
        try {
            // Sends the fixed value 9, the app's package name, the purchase token and the client's
            // extra params to the service in one call.
            bundle = BillingClient.getService(this.billingClient).zzd(9, BillingClient.getContext(this.billingClient).getPackageName(), this.params.getPurchaseToken(), BillingClient.getExtraParams(this.billingClient));
        } catch (Exception e) {
            BillingClient.postRunnable(this.billingClient, new AcknowledgeErrorReporter(this, e));
            // The Future always yields null, so callers get the outcome only through the posted
            // task and never from the Future.
            return null;
        }
        BillingClient.postRunnable(this.billingClient, new AcknowledgeResultTask(this, zza.zza(bundle, "BillingClient"), zza.zzh(bundle, "BillingClient")));
        return null;
    }
}
