package app.apk.util;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

import app.oblanex.internal.tasks.Supplier;

/**
 * The asset pack manager's parts: where the packs go, the state listeners, the progress, the app version
 * and the executor the work runs on.
 */
public final class PackDownloader {
    /**
     * Static, so one ExtractionSessions is shared by every PackDownloader in the process.
     */
    public static final ExtractionSessions sessionChecker = new ExtractionSessions();

    public final File directory;
    public final ListenerRegistryBroadcastReceiver listenerRegistry;
    public final ProgressTracker progressTracker;
    public final Context context;
    public final AppVersionCache appVersionCache;
    /**
     * Held as a Supplier rather than as an executor instance.
     */
    public final Supplier<Executor> executor;

    public PackDownloader(File directory, ListenerRegistryBroadcastReceiver listenerRegistry, ProgressTracker progressTracker,
                          Context context, AppVersionCache appVersionCache, Supplier<Executor> executor) {
        this.directory = directory;
        this.listenerRegistry = listenerRegistry;
        this.progressTracker = progressTracker;
        this.context = context;
        this.appVersionCache = appVersionCache;
        this.executor = executor;
    }
}
