/*
 * A Provider whose get, like the static newInstance, returns a new PendingIntentHandler on each
 * call.
 */
package app.apk.util;

import app.oblanex.internal.tasks.Provider;

public final class PendingIntentHandlerFactory implements Provider {
    public static PendingIntentHandler newInstance() {
        return new PendingIntentHandler();
    }

    @Override
    public final Object get() {
        return newInstance();
    }
}
