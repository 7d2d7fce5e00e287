/*
 * One int constant that javac inlines into each class reading it.
 */
package app.resources;

public final class ResourceIdsA {

  public static final int resourceId1 = 2130903041;

}
