/*
 * Single compile-time int constant; changing it means recompiling its users.
 */
package app.resources;

public final class ResourceIdsG {

  public static final int resourceId1 = 2131689472;

}
