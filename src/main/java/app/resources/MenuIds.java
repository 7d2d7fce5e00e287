/*
 * Two int constants with adjacent values, 2131558409 and 2131558410, both usable as switch case
 * labels.
 */
package app.resources;

public final class MenuIds {

  public static final int resourceId1 = 2131558409;

  public static final int resourceId2 = 2131558410;

}
