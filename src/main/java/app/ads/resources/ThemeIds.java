/*
 * Holds one fixed int constant, chipFilter, read by name.
 */
package app.ads.resources;

public final class ThemeIds {
    public static final int chipFilter = 2131952301;
}
