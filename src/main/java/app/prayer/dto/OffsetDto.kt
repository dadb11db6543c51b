package app.prayer.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The minutes the service added to each time (its "tune"); every entry is optional. */
@Serializable
data class OffsetDto(
    @SerialName("Imsak") val imsak: Int? = null,
    @SerialName("Fajr") val fajr: Int? = null,
    @SerialName("Sunrise") val sunrise: Int? = null,
    @SerialName("Dhuhr") val dhuhr: Int? = null,
    @SerialName("Asr") val asr: Int? = null,
    @SerialName("Maghrib") val maghrib: Int? = null,
    @SerialName("Sunset") val sunset: Int? = null,
    @SerialName("Isha") val isha: Int? = null,
    @SerialName("Midnight") val midnight: Int? = null
)
