/*
 * Runs when the acknowledge request to the billing service throws. It logs the exception text
 * under the "BillingClient" tag, then reports the fixed ERROR result to the listener held by the
 * callable that created it.
 */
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
        String error = String.valueOf(this.exception);
        // The capacity of 32 is exactly the length of the prefix appended next, so only the
        // exception text can make the builder grow.
        StringBuilder sb = new StringBuilder(error.length() + 32);
        sb.append("Error acknowledge purchase; ex: ");
        sb.append(error);
        zza.zzk("BillingClient", sb.toString());
        this.callable.listener.onAcknowledgePurchaseResponse(BillingResponse.ERROR);
    }
}
