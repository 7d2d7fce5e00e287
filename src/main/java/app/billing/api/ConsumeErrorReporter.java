package app.billing.api;

import com.google.android.gms.internal.play_billing.zza;

public final class ConsumeErrorReporter implements Runnable {
    public final Exception exception;
    public final ConsumeResponseListener listener;
    public final String purchaseToken;

    public ConsumeErrorReporter(BillingClient billingClient, Exception exc, ConsumeResponseListener consumeResponseListener, String str) {
        this.exception = exc;
        this.listener = consumeResponseListener;
        this.purchaseToken = str;
    }

    @Override
    public final void run() {
        Exception exc = this.exception;
        ConsumeResponseListener consumeResponseListener = this.listener;
        String str = this.purchaseToken;
        String valueOf = String.valueOf(exc);
        StringBuilder sb = new StringBuilder(valueOf.length() + 30);
        sb.append("Error consuming purchase; ex: ");
        sb.append(valueOf);
        zza.zzk("BillingClient", sb.toString());
        consumeResponseListener.onConsumeResponse(BillingResponse.ERROR, str);
    }
}
