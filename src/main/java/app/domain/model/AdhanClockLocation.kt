package app.domain.model

import kotlinx.serialization.Serializable

/** The adhan clock's own location, used instead of the phone's when enabled. */
@Serializable
data class AdhanClockLocation(
    val enabled: Boolean = false,
    val location: String? = null,
    val coordinates: Coordinates? = null
)
