/*
 * Runs when consuming a purchase throws. It logs the exception under the "BillingClient" tag and
 * reports the fixed ERROR result, together with the purchase token, to the consume listener.
 */
package app.billing.api;

import com.google.android.gms.internal.play_billing.zza;

public final class ConsumeErrorReporter implements Runnable {
    public final Exception exception;
    public final ConsumeResponseListener listener;
    public final String purchaseToken;

    public ConsumeErrorReporter(BillingClient billingClient, Exception exc, ConsumeResponseListener consumeResponseListener, String purchaseToken) {
        this.exception = exc;
        this.listener = consumeResponseListener;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final void run() {
        String error = String.valueOf(this.exception);
        // The prefix "Error consuming purchase; ex: " is exactly 30 characters, so the initial
        // capacity holds it and only the exception text adds more.
        StringBuilder sb = new StringBuilder(error.length() + 30);
        sb.append("Error consuming purchase; ex: ");
        sb.append(error);
        zza.zzk("BillingClient", sb.toString());
        this.listener.onConsumeResponse(BillingResponse.ERROR, this.purchaseToken);
    }
}
