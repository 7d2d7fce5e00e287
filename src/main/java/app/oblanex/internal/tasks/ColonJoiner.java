/*
 * Joins strings with colons, for example joinPair("a", "b") gives "a:b", and a null y gives
 * "a:null".
 */
package app.oblanex.internal.tasks;

public final class ColonJoiner {
  public static String joinPair(String x, String y) {
    // The capacity is only a size hint; x must not be null, because x.length() is called on it
    // directly.
    return new StringBuilder(x.length() + 1 + String.valueOf(y).length())
        .append(x)
        .append(":")
        .append(y)
        .toString();
  }

  public static String joinTriple(String x, String y, String z) {
    return new StringBuilder(
            x.length()
                + 2
                + String.valueOf(y).length()
                + String.valueOf(z).length())
        .append(x)
        .append(":")
        .append(y)
        .append(":")
        .append(z)
        .toString();
  }
}
