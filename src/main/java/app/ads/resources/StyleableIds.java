package app.ads.resources;

public final class StyleableIds {
    public static final int index0 = 0;
    public static final int index1 = 1;
    public static final int index2 = 2;
    public static final int index4 = 4;
    public static final int index3 = 3;
    public static final int index5 = 5;
    public static final int index6 = 6;
    public static final int[] attrIds = {2130969132, 2130969133, 2130969134, 2130969208, 2130969209, 2130969251, 2130969278};
}
