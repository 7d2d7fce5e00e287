/*
 * Three int constants with consecutive values; the largest, 2132082692, still fits below
 * Integer.MAX_VALUE.
 */
package app.resources;

public final class ResourceIdsH {

  public static final int resourceId1 = 2132082690;

  public static final int resourceId2 = 2132082691;

  public static final int resourceId3 = 2132082692;

}
