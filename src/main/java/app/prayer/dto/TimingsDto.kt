package app.prayer.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The times of one day as "HH:mm" strings, possibly followed by a zone suffix. */
@Serializable
data class TimingsDto(
    @SerialName("Fajr") val fajr: String,
    @SerialName("Sunrise") val sunrise: String,
    @SerialName("Dhuhr") val dhuhr: String,
    @SerialName("Asr") val asr: String,
    @SerialName("Maghrib") val maghrib: String,
    @SerialName("Isha") val isha: String,
    @SerialName("Imsak") val imsak: String? = null,
    @SerialName("Midnight") val midnight: String? = null,
    @SerialName("Firstthird") val firstthird: String? = null,
    @SerialName("Lastthird") val lastthird: String? = null
)

/** The body of a timings answer. */
@Serializable
data class PrayerTimesDataDto(
    val timings: TimingsDto,
    val date: DateDto,
    val meta: MetaDto? = null
)

/** A timings answer: code 200 on success. */
@Serializable
data class PrayerTimesResponse(
    val code: Int,
    val status: String? = null,
    val data: PrayerTimesDataDto
)
