/*
 * Aggregate statistics record; only lastSessionDate and favoritesDhikr may be null, and no field
 * has a default.
 */
package app.data.remote

data class DhikrStatisticsData(
    val totalSessions: Int,
    val totalCount: Int,
    val totalTime: Long,
    val currentStreak: Int,
    val longestStreak: Int,
    val lastSessionDate: String?,
    val favoritesDhikr: List<String>?
)
