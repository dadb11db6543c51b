/*
 * Returns a fresh random UUID string for id 0 and null for any other id, shared through three
 * singleton instances.
 */
package app.ui.callbacks

import java.util.UUID

class UuidSupplier private constructor(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }

    companion object {
        val RANDOM_UUID = UuidSupplier(0)
        val NULL_VALUE = UuidSupplier(1)
        val EMPTY_VALUE = UuidSupplier(2)
    }
}
