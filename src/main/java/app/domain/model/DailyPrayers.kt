/*
 * Holds one day's status for the five tracked prayers as an immutable value. The count and
 * percentage are recomputed on each read. Updates return a new copy chosen by PrayerName, and
 * SUNRISE is treated as untracked in both lookup and update.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DailyPrayers(
    val fajr: PrayerStatus = PrayerStatus(),
    val dhuhr: PrayerStatus = PrayerStatus(),
    val asr: PrayerStatus = PrayerStatus(),
    val maghrib: PrayerStatus = PrayerStatus(),
    val isha: PrayerStatus = PrayerStatus()
) {
    val completedCount: Int
        get() = listOf(fajr, dhuhr, asr, maghrib, isha).count { it.completed }
    
    val completionPercentage: Float
        get() = (completedCount / 5.0f) * 100
    
    fun getPrayerStatus(prayerName: PrayerName): PrayerStatus {
        return when (prayerName) {
            PrayerName.FAJR -> fajr
            PrayerName.DHUHR -> dhuhr
            PrayerName.ASR -> asr
            PrayerName.MAGHRIB -> maghrib
            PrayerName.ISHA -> isha
            PrayerName.SUNRISE -> PrayerStatus() // Not tracked
        }
    }
    
    fun withUpdatedPrayer(prayerName: PrayerName, status: PrayerStatus): DailyPrayers {
        return when (prayerName) {
            PrayerName.FAJR -> copy(fajr = status)
            PrayerName.DHUHR -> copy(dhuhr = status)
            PrayerName.ASR -> copy(asr = status)
            PrayerName.MAGHRIB -> copy(maghrib = status)
            PrayerName.ISHA -> copy(isha = status)
            // Returns the same instance, so a SUNRISE update raises no error and stores nothing.
            PrayerName.SUNRISE -> this // Not tracked
        }
    }
}
