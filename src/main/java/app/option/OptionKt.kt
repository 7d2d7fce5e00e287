/*
 * Wraps a nullable receiver as an Option: null gives None, and anything else gives Some.
 */
package app.option

fun <T : Any> T?.fromNullable(): Option<T> {
  return if (this == null) {
    None
  } else {
    Some(this)
  }
}
