/*
 * Holds one integer constant, dividerColor, for other code to reference.
 */
package app.core.ui.resources;

public final class DividerIds {

  public static final int dividerColor = 2131492959;
}
