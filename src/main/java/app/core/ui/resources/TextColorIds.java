/*
 * Holds four consecutive integer constants for text colour levels, from primary through disabled.
 */
package app.core.ui.resources;

public final class TextColorIds {

  public static final int textPrimary = 2131886479;

  public static final int textSecondary = 2131886480;

  public static final int textTertiary = 2131886481;

  public static final int textDisabled = 2131886482;
}
