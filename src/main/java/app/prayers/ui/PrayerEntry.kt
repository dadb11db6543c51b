/*
 * One prayer's name, time and done flag, plus a completedAt string that may be null.
 */
package app.prayers.ui

data class PrayerEntry(
    val name: String,
    val time: String,
    val completed: Boolean,
    val completedAt: String?
)
