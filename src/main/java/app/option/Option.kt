package app.option

/**
 * Optional value as in Rust: either [Some] or [None].
 */
sealed class Option<out T : Any> {
  /**
   * Both accessors return null for None and the wrapped value for Some.
   */
  abstract fun getValue(): T?
  abstract fun getOrNull(): T?
}
