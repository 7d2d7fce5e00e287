/*
 * Two fixed int constants, dimenId and defaultTextSize, read by name.
 */
package app.ads.resources;

public final class DimenIds {
    public static final int dimenId = 2131165256;
    public static final int defaultTextSize = 2131165696;
}
