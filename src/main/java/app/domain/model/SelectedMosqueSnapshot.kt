/*
 * Serializable snapshot of a chosen mosque; only id and name are required, and every other field
 * defaults to null.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SelectedMosqueSnapshot(
    val id: String,
    val name: String,
    val displayName: String? = null,
    val locationSummary: String? = null,
    val city: String? = null,
    val country: String? = null,
    val coordinates: Coordinates? = null,
)
