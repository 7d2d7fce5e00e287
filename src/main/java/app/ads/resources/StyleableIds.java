package app.ads.resources;

public final class StyleableIds {
    public static final int index0 = 0;
    public static final int index1 = 1;
    public static final int index2 = 2;
    public static final int index4 = 4;
    public static final int index3 = 3;
    public static final int index5 = 5;
    public static final int index6 = 6;
    // aapt here must give attr the type id 0x01, so the 0x7f04.. numbers become R.styleable.ProgressButton (same entries)
    public static final int[] attrIds = com.telvotec.ultra_ds.nds.R.styleable.ProgressButton;
    /**
     * Positions within attrIds, and each must match its entry's slot there. For example, textSize
     * reads slot 6 and secondaryTextColor reads slot 4.
     */
    public static final int backgroundColor = index0;
    public static final int pausedTextColor = index1;
    public static final int primaryTextColor = index2;
    public static final int progressColor = index3;
    public static final int secondaryTextColor = index4;
    public static final int strokeColor = index5;
    public static final int textSize = index6;
}
