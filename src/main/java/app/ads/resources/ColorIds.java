/*
 * Fixed int constants read by name; colorId1 goes to Resources.getColor in
 * AdsBootstrap.initialize, where a bad value throws and is swallowed, leaving no popup color set.
 */
package app.ads.resources;

public final class ColorIds {
    public static final int colorId1 = 2131099724;
    public static final int colorId2 = 2131099668;
    public static final int colorId3 = 2131099677;
    public static final int colorId4 = 2131099678;
    public static final int colorId5 = 2131099679;
    public static final int colorId6 = 2131099681;
    public static final int colorId7 = 2131099680;
    public static final int colorId8 = 2131099682;
    public static final int colorId9 = 2131099720;
    /**
     * availableText through defaultPrimaryText hold eight consecutive values, in the order
     * declared.
     */
    public static final int availableText = 2131099904;
    public static final int unavailableText = 2131099905;
    public static final int defaultBackground = 2131099906;
    public static final int defaultPausedText = 2131099907;
    public static final int defaultSecondaryText = 2131099908;
    public static final int defaultStroke = 2131099909;
    public static final int defaultProgress = 2131099910;
    public static final int defaultPrimaryText = 2131099911;
}
