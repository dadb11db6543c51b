/*
 * Holds one date's prayers keyed by string, plus a stored completion count and percentage.
 */
package app.prayers.ui

data class DailyEntry(
    val date: String,
    val prayers: Map<String, PrayerEntry>,
    val completedCount: Int,
    val completionPercentage: Int
)
