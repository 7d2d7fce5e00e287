package app.resources;

public final class ResourceIdsC {

  public static final int resourceId1 = 2131165354;

}
