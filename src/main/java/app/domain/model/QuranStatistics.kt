/*
 * Serializable holder for aggregate reading totals, streak counts and last read date; every field
 * defaults to zero or null.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class QuranStatistics(
    val totalVersesRead: Int = 0,
    val totalTimeSpent: Long = 0,
    val currentStreak: Int = 0,
    val longestStreak: Int = 0,
    val lastReadDate: String? = null
)
