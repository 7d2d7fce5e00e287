/*
 * A resolver that returns each id unchanged and ignores the package name.
 */
package app.apk.util;

public final class IdentityResolver implements Resolver {

  public static final Resolver INSTANCE = new IdentityResolver();

  @Override
  public final int resolve(int id, String pack) {
    return id;
  }
}
