/*
 * Two names share one value: PREVIEW_HOLDER is defined as miscId, so changing miscId changes both.
 */
package app.ads.resources;

public final class MiscIds {
    public static final int miscId = 2131623936;
    public static final int PREVIEW_HOLDER = miscId;
}
