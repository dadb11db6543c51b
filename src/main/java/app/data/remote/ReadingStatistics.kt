/*
 * Reading totals and streak counts that default to zero, with an optional last read date.
 */
package app.data.remote

data class ReadingStatistics(

    val totalVersesRead: Int = 0,

    val totalTimeSpent: Long = 0,

    val currentStreak: Int = 0,

    val longestStreak: Int = 0,

    val lastReadDate: String? =
        null
)
