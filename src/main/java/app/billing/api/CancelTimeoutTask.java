/*
 * Watchdog for a Future. If the watched work has not finished, it cancels the work with
 * interruption, logs a warning and runs the optional timeout callback.
 */
package app.billing.api;

import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Future;

public final class CancelTimeoutTask implements Runnable {
    public final Future future;
    public final Runnable onTimeout;

    public CancelTimeoutTask(BillingClient billingClient, Future future, Runnable runnable) {
        this.future = future;
        this.onTimeout = runnable;
    }

    @Override
    public final void run() {
        // A future that is already done or cancelled is left alone, so the callback fires only
        // when this task does the cancelling.
        if (!future.isDone() && !future.isCancelled()) {
            future.cancel(true);
            zza.zzk("BillingClient", "Async task is taking too long, cancel it!");
            // A null callback is allowed and simply skipped.
            if (onTimeout != null) {
                onTimeout.run();
            }
        }
    }
}
