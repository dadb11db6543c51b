/*
 * Keeps reusable instances on a fixed-capacity LIFO stack: release and plusAssign push onto the
 * top, and acquire pops the most recently pushed instance or returns null when the pool is empty.
 * Both pool kinds run identical code and differ only in capacity, which the no-argument
 * constructor fixes at 256. release rejects an instance that is already pooled, while plusAssign
 * does no such check.
 */
package app.util

class ObjectPool<T> {
  private val items: Array<Any?>
  private val poolKind: Int
  /**
   * Count of pooled items: slots below it are filled and slots from it on are null, so the top
   * item is always items[size - 1].
   */
  var size: Int = 0

  /**
   * Creates a pool with the specified maximum pool size.
   *
   * @param maxPoolSize The maximum size of the pool. Must be &gt; 0.
   */
  constructor(
    maxPoolSize: Int
  ) : super() {
    poolKind = POOL_SIZED
    if (maxPoolSize <= 0) {
      throw IllegalArgumentException("The max pool size must be > 0")
    }
    items = arrayOfNulls(maxPoolSize)
  }

  /** Creates a pool that holds at most 256 items. */
  constructor() {
    poolKind = POOL_UNLIMITED
    items = arrayOfNulls(256)
  }

  fun acquire(): T? {
    var result: T? = null
    when (poolKind) {
      POOL_UNLIMITED -> {
        if (size > 0) {
          // The slot is cleared so the pool keeps no reference to an instance it has handed out.
          val lastPooledIndex = size - 1
          @Suppress("UNCHECKED_CAST")
          result = items[lastPooledIndex] as T?
          items[lastPooledIndex] = null
          size--
        }
      }

      POOL_SIZED -> {
        if (size > 0) {
          @Suppress("UNCHECKED_CAST")
          result = items[size - 1] as T?
          items[size - 1] = null
          size--
        }
      }
    }
    return result
  }

  operator fun plusAssign(instance: T) {
    when (poolKind) {
      POOL_UNLIMITED -> {
        if (size < items.size) {
          items[size] = instance
          size++
        }
      }

      POOL_SIZED -> {
        if (size < items.size) {
          items[size] = instance
          size++
        }
      }
    }
  }

  fun release(instance: T): Boolean {
    var added = false
    when (poolKind) {
      POOL_UNLIMITED -> {
        // An identity scan over the pooled items makes a second release of the same instance throw
        // instead of storing it twice.
        for (i in 0 until size) {
          if (items[i] === instance){
            throw IllegalStateException("Already in the pool!")
          }
        }
        // A full pool drops the instance and returns false.
        if (size < items.size) {
          items[size] = instance
          size++
          added = true
        }
      }
      POOL_SIZED -> {
        for (i in 0 until size) {
          if (items[i] === instance){
            throw IllegalStateException("Already in the pool!")
          }
        }
        if (size < items.size) {
          items[size] = instance
          size++
          added = true
        }
      }
    }
    return added
  }
  companion object {
    private const val POOL_SIZED = 1
    private const val POOL_UNLIMITED = 0
  }
}
