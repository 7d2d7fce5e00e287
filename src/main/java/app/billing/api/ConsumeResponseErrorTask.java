/*
 * Logs a failed consume, including the numeric response code, then passes the prepared
 * BillingState and the purchase token unchanged to the consume listener.
 */
package app.billing.api;

import com.google.android.gms.internal.play_billing.zza;

public final class ConsumeResponseErrorTask implements Runnable {
    public final int responseCode;
    public final ConsumeResponseListener listener;
    public final BillingState billingResult;
    public final String purchaseToken;

    public ConsumeResponseErrorTask(BillingClient billingClient, int responseCode, ConsumeResponseListener consumeResponseListener, BillingState billingState, String purchaseToken) {
        this.responseCode = responseCode;
        this.listener = consumeResponseListener;
        this.billingResult = billingState;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final void run() {
        // 63 is the 52-character prefix plus 11, the most characters an int can print
        // ("-2147483648"), so the builder never needs to grow.
        StringBuilder sb = new StringBuilder(63);
        sb.append("Error consuming purchase with token. Response code: ");
        sb.append(this.responseCode);
        zza.zzk("BillingClient", sb.toString());
        // The result given to the listener is the one passed in, not rebuilt from responseCode, so
        // the two should agree.
        this.listener.onConsumeResponse(this.billingResult, this.purchaseToken);
    }
}
