/*
 * Logs a successful consume at the info-style log call, then hands the given BillingState and
 * purchase token to the consume listener.
 */
package app.billing.api;

import com.google.android.gms.internal.play_billing.zza;

public final class ConsumeSuccessTask implements Runnable {
    public final ConsumeResponseListener listener;
    public final BillingState billingResult;
    public final String purchaseToken;

    public ConsumeSuccessTask(BillingClient billingClient, ConsumeResponseListener consumeResponseListener, BillingState billingState, String purchaseToken) {
        this.listener = consumeResponseListener;
        this.billingResult = billingState;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final void run() {
        zza.zzj("BillingClient", "Successfully consumed purchase.");
        // The token is passed back so the listener can tell which purchase this result belongs to.
        this.listener.onConsumeResponse(this.billingResult, this.purchaseToken);
    }
}
