package app.domain.model

import kotlinx.serialization.Serializable

/**
 * Minutes added to (or, when negative, taken from) each computed prayer time.
 */
@Serializable
data class TunedTimes(
    val fajr: Int = 0,
    val sunrise: Int = 0,
    val dhuhr: Int = 0,
    val asr: Int = 0,
    val maghrib: Int = 0,
    val isha: Int = 0
)
