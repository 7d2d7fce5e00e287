package app.oblanex.internal.tasks;

/**
 * Keeps a second failure (of a close) with the first one.
 */
public final class ExceptionSuppressor {
    private ExceptionSuppressor() {
    }

    public static void addSuppressed(Throwable error, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException for self-suppression; this check
        // avoids that.
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }
}
