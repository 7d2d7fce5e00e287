/*
 * Groups eleven distinct int constants that other code reads by name. Each is a constant
 * expression, so javac copies its value into every class that uses it, and a change here has no
 * effect until those classes are rebuilt.
 */
package app.resources;

public final class LayoutIds {

  public static final int resourceId1 = 2131492966;

  /**
   * Declaration order is not value order: favoriteActivity, 2131492932, is lower than resourceId1,
   * 2131492966.
   */
  public static final int favoriteActivity = 2131492932;

  public static final int fragmentConsole = 2131492933;

  public static final int fragmentMe = 2131492935;

  public static final int resourceId5 = 2131492955;

  public static final int resourceId6 = 2131492960;

  public static final int resourceId7 = 2131492956;

  public static final int resourceId8 = 2131492963;

  public static final int resourceId9 = 2131492965;

  public static final int resourceId10 = 2131492967;

  public static final int resourceId11 = 2131492968;

}
