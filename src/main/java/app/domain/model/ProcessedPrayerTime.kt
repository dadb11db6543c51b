package app.domain.model

/**
 * Prayer time with its next/past status
 */
data class ProcessedPrayerTime(
    val name: PrayerName,
    val time: String,
    val isNext: Boolean = false,
    val isPast: Boolean = false
)
