/*
 * Serializable mosque record whose toSnapshot copies the id, name and location fields into a
 * SelectedMosqueSnapshot, leaving out adminId, status and the timestamps.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Mosque(
    val id: String,
    val name: String,
    val displayName: String? = null,
    val city: String? = null,
    val country: String? = null,
    val locationSummary: String? = null,
    val coordinates: Coordinates? = null,
    val adminId: String? = null,
    val status: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
) {
    /**
     * Values pass through as they are, so optional fields left null here stay null in the
     * snapshot.
     */
    fun toSnapshot(): SelectedMosqueSnapshot {
        return SelectedMosqueSnapshot(
            id = id,
            name = name,
            displayName = displayName,
            locationSummary = locationSummary,
            city = city,
            country = country,
            coordinates = coordinates,
        )
    }
}
