/*
 * Saves today's prayer status for cityId through PrayerStatusUpdater on the IO dispatcher,
 * optionally stamping the current time.
 */
package app.ui.dashboard

import app.data.repository.PrayerStatusUpdater
import app.data.repository.SalaatRepository
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveDateTimeAction(
    private val showTime: Boolean,
    private val repository: SalaatRepository,
    private val cityId: String,
) {
    suspend fun save() {
        val today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
        // The time is 24-hour HH:mm, for example 21:05, and null when showTime is false.
        val now = if (showTime) LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")) else null
        // save returns only after the updater block finishes on IO.
        withContext(Dispatchers.IO, PrayerStatusUpdater(repository, today, cityId, showTime, now))
    }
}
