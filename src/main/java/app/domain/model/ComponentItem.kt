package app.domain.model

import kotlinx.serialization.Serializable

/**
 * A component placed in the column.
 */
@Serializable
data class ComponentItem(
    val type: String,
    val id: String,
    val enabled: Boolean = true
)
