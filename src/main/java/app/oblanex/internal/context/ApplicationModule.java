package app.oblanex.internal.context;

import android.content.Context;

/**
 * Gives the application context of a context (the context itself if it has none).
 */
public final class ApplicationModule {
    private ApplicationModule() {
    }

    /**
     * The result may be the given context itself, so it can still be short-lived.
     */
    public static Context provideContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }
}
