package app.domain.model

import kotlinx.serialization.Serializable

/**
 * Serializable location: required coordinates plus optional place details.
 */
@Serializable
data class LocationData(
    val coordinates: Coordinates,
    val city: String = "", // Optional city name
    val country: String = "", // Optional country name
    val timezone: String = "", // Optional timezone identifier
    val address: String? = null // Optional full address
)
