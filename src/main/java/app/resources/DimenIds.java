/*
 * One compile-time int constant, so javac inlines its value wherever it is read.
 */
package app.resources;

public final class DimenIds {

  public static final int resourceId1 = 2131165354;

}
