/*
 * A Provider whose get returns a new ProgressTracker from newInstance on every call.
 */
package app.apk.util;

import app.oblanex.internal.tasks.Provider;

public final class ProgressTrackerFactory implements Provider {
    public static ProgressTracker newInstance() {
        return new ProgressTracker();
    }

    @Override
    public final Object get() {
        return newInstance();
    }
}
