/*
 * Four int constants that callers read by name; javac copies each value into every class that uses
 * it.
 */
package app.resources;

public final class ColorIds {

  public static final int resourceId1 = 2131099724;

  public static final int resourceId2 = 2131099889;

  public static final int resourceId3 = 2131099890;

  public static final int resourceId4 = 2131099892;

}
