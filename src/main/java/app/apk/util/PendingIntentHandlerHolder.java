/*
 * Keeps one shared PendingIntentHandlerFactory in a static field, returned by getInstance.
 */
package app.apk.util;

public final class PendingIntentHandlerHolder {
    public static final PendingIntentHandlerFactory INSTANCE = new PendingIntentHandlerFactory();

    public static PendingIntentHandlerFactory getInstance() {
        return INSTANCE;
    }
}
