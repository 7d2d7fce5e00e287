package app.apk.util;

/**
 * Mutable holder for a boolean flag.
 */
public final class FlagHolder {
    /**
     * Not final, so code that holds only a final reference to the holder can still change the
     * flag.
     */
    public boolean value;

    public FlagHolder(boolean value) {
        this.value = value;
    }
}
