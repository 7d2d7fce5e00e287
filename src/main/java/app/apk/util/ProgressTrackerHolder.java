/*
 * Holds one static ProgressTrackerFactory, exposed through getInstance.
 */
package app.apk.util;

public final class ProgressTrackerHolder {
    public static final ProgressTrackerFactory INSTANCE = new ProgressTrackerFactory();

    public static ProgressTrackerFactory getInstance() {
        return INSTANCE;
    }
}
