/*
 * Formats each message with the instance tag and writes it to the Android log at one of four
 * levels, all under one fixed log tag.
 */
package app.oblanex.internal.tasks;

import android.util.Log;

import java.util.Locale;

/**
 * Logger of the Play Core internals: prefixes each message with its tag.
 */
public final class LogTag {
    private final String tag;

    public LogTag(String tag) {
        this.tag = tag;
    }

    /**
     * With no arguments the message is used as is, so a stray % is not parsed; otherwise Locale.US
     * formatting applies. Example: tag "Svc" with ("n=%d", 5) gives "Svc : n=5".
     */
    private String format(String message, Object... args) {
        return tag + " : " + (args.length == 0 ? message : String.format(Locale.US, message, args));
    }

    public final void log(String message, Object... args) {
        Log.d("PlayCore", format(message, args));
    }

    public final void info(String message, Object... args) {
        Log.i("PlayCore", format(message, args));
    }

    public final void warn(String message, Object... args) {
        Log.w("PlayCore", format(message, args));
    }

    public final void error(String message, Object... args) {
        Log.e("PlayCore", format(message, args));
    }
}
