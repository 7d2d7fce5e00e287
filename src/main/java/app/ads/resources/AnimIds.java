package app.ads.resources;

public final class AnimIds {
    public static final int animId1 = 2131558400;
    public static final int animId2 = 2131558401;
    public static final int animId3 = 2131558402;
    public static final int animId4 = 2131558403;
    public static final int animId5 = 2131558405;
}
