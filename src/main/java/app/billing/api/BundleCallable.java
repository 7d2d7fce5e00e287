package app.billing.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} to get {@link Bundle}.
 */
public final class BundleCallable implements Callable<Bundle> {
    @Override
    public final Bundle call() throws Exception {
        return null;
    }
}
