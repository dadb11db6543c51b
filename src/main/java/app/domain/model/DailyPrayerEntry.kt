package app.domain.model

import kotlinx.serialization.Serializable

/**
 * Daily Prayer Entry - Records completion for a single day
 */
@Serializable
data class DailyPrayerEntry(
    val date: String,
    val prayers: DailyPrayers,
    val completionPercentage: Float,
    val completedCount: Int,
    val isBackfilled: Boolean? = null
)
