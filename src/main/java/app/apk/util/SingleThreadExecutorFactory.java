/*
 * Supplies single-thread executors whose threads come from BackgroundThreadFactory, and each get
 * call creates a new executor rather than returning a shared one.
 */
package app.apk.util;

import dagger.internal.Preconditions;
import app.oblanex.internal.tasks.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Creates single-threaded Executor instances.
 */
public final class SingleThreadExecutorFactory implements Provider {

    public static Executor createSingleThreadExecutor() {
        ExecutorService executor = Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE);
        Preconditions.checkNotNull(executor);
        return executor;
    }

    /**
     * Returns Object to satisfy the raw Provider interface; the value is always an Executor.
     */
    @Override
    public final Object get() {
        return createSingleThreadExecutor();
    }
}
