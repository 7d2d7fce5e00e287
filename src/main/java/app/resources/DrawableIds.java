/*
 * Holds one int constant, so every class reading it must be recompiled after its value changes.
 */
package app.resources;

public final class DrawableIds {

  public static final int resourceId1 = 2131230925;

}
