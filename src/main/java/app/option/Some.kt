/*
 * Non-empty Option wrapping a non-null value. Its equals and hashCode delegate to that value, so
 * two separate Some(1) instances are equal and hash alike.
 */
package app.option

class Some<T : Any>(@JvmField val value: T) : Option<T>() {
  override fun getValue(): T = value
  override fun getOrNull(): T? = value

  override fun toString(): String {
    return "Some($value)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is Some<*>) {
      return value == other.value
    }

    return false
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }
}
