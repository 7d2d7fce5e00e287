package app.apk.util;

import android.content.Context;

/**
 * Module of the asset pack component: gives the application context.
 */
public final class CacheModule {
    /**
     * Kept as given; the module does not switch to the application context itself.
     */
    public final Context context;

    public CacheModule(Context context) {
        this.context = context;
    }
}
