/*
 * Serializable latitude/longitude pair whose JSON keys are shortened to "lat" and "lon".
 */
package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Coordinates(
    @SerialName("lat") val latitude:  Double,
    @SerialName("lon") val longitude: Double,
)
