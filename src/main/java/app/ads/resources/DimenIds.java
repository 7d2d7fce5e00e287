package app.ads.resources;

public final class DimenIds {
    public static final int dimenId = 2131165256;
}
