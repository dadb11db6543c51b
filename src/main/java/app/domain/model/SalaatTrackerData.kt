/*
 * Holds serializable prayer-tracking state: daily entries keyed by string, plus streak and total
 * counters starting at zero.
 */
package app.domain.model

import kotlinx.serialization.Serializable

/**
 * lastAppOpen, createdAt and updatedAt have no defaults, so decoding needs their keys present.
 */
@Serializable
data class SalaatTrackerData(
    val entries: Map<String, DailyPrayerEntry> = emptyMap(),
    val currentStreak: Int = 0,
    val longestStreak: Int = 0,
    val totalPrayersCompleted: Int = 0,
    val totalDaysTracked: Int = 0,
    val lastAppOpen: String,
    val averageCompletionRate: Float = 0f,
    val createdAt: String,
    val updatedAt: String
)
