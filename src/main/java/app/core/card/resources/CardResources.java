/*
 * Holds two named integer constants for card code to reference.
 */
package app.core.card.resources;

public final class CardResources {

  public static final int cardRadius = 2131230893;

  public static final int cardElevation = 2131230894;
}
