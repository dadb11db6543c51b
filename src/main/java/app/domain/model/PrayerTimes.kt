/*
 * Holds one day's prayer times as serializable strings, plus optional night times, Hijri date and
 * location; the serial name sets the type's identifier in encoded data, and timestamp defaults to
 * creation time in epoch milliseconds.
 */
package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Prayer times data model
 */
@Serializable
@SerialName("com.braverix.app.domain.model.PrayerTimes")
data class PrayerTimes(
    val fajr: String,
    val sunrise: String,
    val dhuhr: String,
    val asr: String,
    val maghrib: String,
    val isha: String,
    val imsak: String? = null,
    val midnight: String? = null,
    val firstThird: String? = null,
    val lastThird: String? = null,
    val date: String = "",
    val hijriDate: HijriDate? = null,
    val location: LocationData? = null,
    val timestamp: Long = System.currentTimeMillis()
) {
    /**
     * Empty, but it lets code declare extension functions on PrayerTimes.Companion.
     */
    companion object
}
