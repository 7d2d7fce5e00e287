package app.billing.api;

import com.google.android.gms.internal.play_billing.zza;

public final class AcknowledgeErrorReporter implements Runnable {
    public final AcknowledgePurchaseCallable callable;
    public final Exception exception;

    public AcknowledgeErrorReporter(AcknowledgePurchaseCallable acknowledgePurchaseCallable, Exception exc) {
        this.callable = acknowledgePurchaseCallable;
        this.exception = exc;
    }

    @Override
    public final void run() {
        AcknowledgePurchaseCallable acknowledgePurchaseCallable = this.callable;
        Exception exc = this.exception;
        String valueOf = String.valueOf(exc);
        StringBuilder sb = new StringBuilder(valueOf.length() + 32);
        sb.append("Error acknowledge purchase; ex: ");
        sb.append(valueOf);
        zza.zzk("BillingClient", sb.toString());
        acknowledgePurchaseCallable.listener.onAcknowledgePurchaseResponse(BillingResponse.ERROR);
    }
}
