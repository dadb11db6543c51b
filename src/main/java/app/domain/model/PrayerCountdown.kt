package app.domain.model

/**
 * Time left until the next prayer; progress is the share of the day already passed.
 */
data class PrayerCountdown(
    val hours: Int,
    val minutes: Int,
    val seconds: Int,
    val totalSeconds: Long,
    val progress: Float,
    val nextPrayerName: PrayerName
)
