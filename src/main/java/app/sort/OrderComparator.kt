package app.sort

/**
 * Compares [Comparable] values in natural order (order 0) or in reverse order (any other order).
 * [reversed] switches between the two shared instances.
 */
class OrderComparator(val order: Int) : Comparator<Any> {
  companion object {
    val NATURAL = OrderComparator(0)
    val REVERSE = OrderComparator(1)
  }

  /**
   * Values must be Comparable, or the cast throws ClassCastException; order 0 is ascending and
   * every other order is descending.
   */
  override fun compare(a: Any, b: Any): Int {
    return when (order) {
      0 -> (a as Comparable<Any>).compareTo(b)
      else -> (b as Comparable<Any>).compareTo(a)
    }
  }

  /**
   * Returns the shared opposite instance instead of wrapping this one, so reversing twice gives
   * back NATURAL.
   */
  override fun reversed(): Comparator<Any> {
    return when (order) {
      0 -> REVERSE
      else -> NATURAL
    }
  }
}
