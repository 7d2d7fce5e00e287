/*
 * Holds two consecutive integer constants named for item background and foreground.
 */
package app.core.ui.resources;

public final class ButtonIds {

  public static final int itemBackground = 2131296469;

  public static final int itemForeground = 2131296470;
}
