/*
 * Named integer constants that hold menu resource ids; the class only declares them and has no
 * behaviour.
 */
package app.ads.resources;

public final class MenuIds {
    public static final int menuId1 = 2131558400;
    public static final int menuId2 = 2131558401;
    public static final int menuId3 = 2131558402;
    public static final int menuGameList = 2131558403;
    public static final int menuId5 = 2131558405;
}
