/*
 * handle accepts a PendingIntent, which may be null, and its body does nothing with it.
 */
package app.apk.util;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

public final class PendingIntentHandler {
    public PendingIntentHandler() {
    }

    public final void handle(@Nullable PendingIntent pendingIntent) {
    }
}
