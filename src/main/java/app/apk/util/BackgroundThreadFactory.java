package app.apk.util;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the background thread of the asset pack executor.
 */
public final class BackgroundThreadFactory implements ThreadFactory {
    /**
     * Shared instance; every thread gets the same name, other settings come from the creating
     * thread.
     */
    public static final BackgroundThreadFactory INSTANCE = new BackgroundThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackBackgroundExecutor");
    }
}
