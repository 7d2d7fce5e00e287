package app.resources;

public final class ResourceIdsD {

  public static final int resourceId1 = 2131230925;

}
