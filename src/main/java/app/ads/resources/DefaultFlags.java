/*
 * Holds FLAG_ENABLED as 1; the public constructor allows instances, but only the constant carries
 * data.
 */
package app.ads.resources;

public class DefaultFlags {
    public static final int FLAG_ENABLED = 1;
    public DefaultFlags() {
    }
}
