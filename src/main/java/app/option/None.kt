/*
 * Singleton empty Option; the Nothing type lets it stand in for Option of any type.
 */
package app.option

object None: Option<Nothing>() {
  override fun getValue(): Nothing? = null
  override fun getOrNull(): Nothing? = null

  override fun toString(): String {
    return "None"
  }
}
