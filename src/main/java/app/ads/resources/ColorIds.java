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

}
