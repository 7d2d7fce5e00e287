/*
 * Two global mutable flags; adsEnabled starts true, storeUnavailable false.
 */
package app.launcher;

public class AppFlags {
    public static boolean adsEnabled = true;

    public static boolean storeUnavailable;
}
