/*
 * Four fixed int constants read by name; all values differ, so no two names alias.
 */
package app.ads.resources;

public final class IntegerIds {
    public static final int integerId1 = 2131230799;
    public static final int integerId2 = 2131230801;
    public static final int integerId3 = 2131230831;
    public static final int IMAGE_HOLDER = 2131230976;
}
