package app.billing.api;

import com.google.android.gms.internal.play_billing.zza;

public final class ConsumeResponseErrorTask implements Runnable {
    public final int responseCode;
    public final ConsumeResponseListener listener;
    public final BillingState billingResult;
    public final String purchaseToken;

    public ConsumeResponseErrorTask(BillingClient billingClient, int i, ConsumeResponseListener consumeResponseListener, BillingState billingState, String str) {
        this.responseCode = i;
        this.listener = consumeResponseListener;
        this.billingResult = billingState;
        this.purchaseToken = str;
    }

    @Override
    public final void run() {
        int i = this.responseCode;
        ConsumeResponseListener consumeResponseListener = this.listener;
        BillingState billingState = this.billingResult;
        String str = this.purchaseToken;
        StringBuilder sb = new StringBuilder(63);
        sb.append("Error consuming purchase with token. Response code: ");
        sb.append(i);
        zza.zzk("BillingClient", sb.toString());
        consumeResponseListener.onConsumeResponse(billingState, str);
    }
}
