/*
 * Reads optional serialized keys Fajr and Isha, Fajr as a number, Isha as text.
 */
package app.prayer.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MethodParamsDto(
    @SerialName("Fajr") val fajr: Double? = null,
    @SerialName("Isha") val isha: String? = null
)
