/*
 * Immutable, serializable snapshot of dhikr activity totals with daily, weekly and monthly
 * breakdowns, where every field defaults to zero or empty.
 */
package app.domain.model

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, decoding succeeds when keys are absent and fills in these
 * values.
 */
@Serializable
data class DhikrStatistics(
    val totalDhikrCount: Int = 0,
    val totalSessions: Int = 0,
    val totalDuration: Long = 0L,
    val streakDays: Int = 0,
    val lastActiveDate: String = "",
    val favoritesDhikr: List<String> = emptyList(),
    val dailyStats: List<DailyDhikrStats> = emptyList(),
    val weeklyStats: List<WeeklyDhikrStats> = emptyList(),
    val monthlyStats: List<MonthlyDhikrStats> = emptyList()
)
