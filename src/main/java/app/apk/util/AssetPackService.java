package app.apk.util;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.oblanex.internal.tasks.LogTag;

/**
 * The app's side of the Play asset pack service: keeps the service alive while packs are extracted and
 * reads the pack names out of its answers.
 */
public final class AssetPackService {
    private static final LogTag LOGGER = new LogTag("AssetPackServiceImpl");

    public final Context context;
    public final ProgressTracker progressTracker;
    private final AtomicBoolean keepingAlive = new AtomicBoolean();

    public AssetPackService(Context context, ProgressTracker progressTracker) {
        this.context = context;
        this.progressTracker = progressTracker;
    }

    /**
     * Static accessor so callers outside the class can read or reset the keep-alive flag.
     */
    public static AtomicBoolean keepingAlive(AssetPackService service) {
        return service.keepingAlive;
    }

    public static LogTag getLogger() {
        return LOGGER;
    }

    /**
     * One name per bundle, in bundle order, read from "module_name"; a bundle without that key
     * adds null.
     */
    public static List<String> toPackNames(AssetPackService service, List<Bundle> bundles) {
        List<String> names = new ArrayList<>();
        for (Bundle bundle : bundles) {
            names.add(bundle.getString("module_name"));
        }
        return names;
    }

    /**
     * getAndSet lets only the first call through; later calls return at once until the flag is set
     * back to false.
     */
    public final void keepAlive() {
        if (keepingAlive.getAndSet(true)) {
            return;
        }
        LOGGER.log("keepAlive");
    }
}
