package app.ads.resources;

public final class ThemeIds {
    public static final int themeId = 2131952301;
}
