/*
 * Holds eleven integer constants named for buttons, panels, labels and header, body and footer
 * views.
 */
package app.core.ui.resources;

public final class ViewIds {

  public static final int panelContainer = 2131230978;

  public static final int toolbarButton = 2131230880;

  public static final int menuButton = 2131230881;

  public static final int dialogButton = 2131230882;

  public static final int leftButton = 2131230883;

  /**
   * rightButton does not directly follow leftButton's value, so do not compute one id from
   * another.
   */
  public static final int rightButton = 2131230891;

  public static final int iconView = 2131230884;

  public static final int titleLabel = 2131230892;

  public static final int footerView = 2131230977;

  public static final int headerView = 2131230979;

  public static final int bodyView = 2131230980;
}
