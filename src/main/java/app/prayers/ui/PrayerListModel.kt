package app.prayers.ui

/**
 * The journal's statistics over every tracked day: prayers marked done, the average share of a day
 * done, the current streak of complete days (totalCount, shown as "Days") and the days tracked.
 */
data class PrayerListModel(
    val completedCount: Int = 0,
    val completionPercentage: Int = 0,
    val totalCount: Int = 0,
    val dayCount: Int = 0
)
