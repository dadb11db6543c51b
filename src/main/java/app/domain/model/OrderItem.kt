/*
 * Serializable entry pairing a type string and an id with an enabled flag that defaults to true.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderItem(
    val type: String,
    val id: String,
    val enabled: Boolean = true
)
