/*
 * Turns every locally stored prayer day into one tracker summary and saves it through the
 * Firestore service. The summary holds per-day statuses, streaks, totals, average completion and
 * UTC timestamps. Sync happens only while a user is signed in, and its errors are logged rather
 * than thrown. Both streak counts look only at days whose completion percentage is exactly 100.
 */
package app.data.repository

import android.util.Log
import app.data.query.SalaatEntryDao
import app.data.remote.FirestoreService
import app.domain.model.DailyPrayerEntry
import app.domain.model.DailyPrayers
import app.domain.model.PrayerStatus
import app.domain.model.SalaatTrackerData
import com.google.firebase.auth.FirebaseAuth
import com.braverix.app.data.local.entity.SalaatEntryEntity
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SalaatRepository(
    val salaatDao: SalaatEntryDao,
    val firestoreService: FirestoreService,
    val firebaseAuth: FirebaseAuth
) {

    /**
     * Sync RoomDB changes to Firestore (ISO 8601 format)
     */
    suspend fun syncToFirestore() {
        if (firebaseAuth.currentUser == null) return

        try {
            val allEntries = salaatDao.getAllEntries()
            val progressData = buildProgressReport(allEntries)
            firestoreService.saveSettingsObject(progressData)
        } catch (e: Exception) {
            Log.e("SalaatRepository", "Error syncing to Firestore", e)
        }
    }

    internal fun buildProgressReport(entries: List<SalaatEntryEntity>): SalaatTrackerData {
        // Entries are keyed by their date string, so if two entries share a date, the later one in
        // the list wins.
        val dailyPrayers = entries.associate { entry ->
            entry.date to DailyPrayerEntry(
                date = entry.date,
                prayers = DailyPrayers(
                    fajr = PrayerStatus(entry.fajrCompleted, entry.fajrTime, entry.fajrIsQadha, entry.fajrOnTime),
                    dhuhr = PrayerStatus(entry.dhuhrCompleted, entry.dhuhrTime, entry.dhuhrIsQadha, entry.dhuhrOnTime),
                    asr = PrayerStatus(entry.asrCompleted, entry.asrTime, entry.asrIsQadha, entry.asrOnTime),
                    maghrib = PrayerStatus(entry.maghribCompleted, entry.maghribTime, entry.maghribIsQadha, entry.maghribOnTime),
                    isha = PrayerStatus(entry.ishaCompleted, entry.ishaTime, entry.ishaIsQadha, entry.ishaOnTime)
                ),
                completionPercentage = entry.completionPercentage,
                completedCount = countCompleted(entry),
                isBackfilled = entry.isBackfilled
            )
        }

        // The exact float comparison holds for a full day, because 5 / 5f * 100 gives exactly
        // 100f.
        val perfectDays = entries.filter { it.completionPercentage == 100f }
        // ISO yyyy-MM-dd strings sort by text in date order, so descending order puts the newest
        // day first, as calculateCurrentStreak expects.
        val perfectDaysDates = perfectDays.map { it.date }.sortedDescending()
        val currentStreak = calculateCurrentStreak(perfectDaysDates)
        val longestStreak = calculateLongestStreak(entries)

        // The stamp has second precision in UTC with a literal Z, and it is taken once at build
        // time.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val currentTimestamp = sdf.format(Date())

        // lastAppOpen, createdAt and updatedAt all get the same sync-time stamp.
        return SalaatTrackerData(
            entries = dailyPrayers,
            currentStreak = currentStreak,
            longestStreak = longestStreak,
            totalPrayersCompleted = entries.sumOf { countCompleted(it) },
            totalDaysTracked = entries.size,
            lastAppOpen = currentTimestamp,
            averageCompletionRate = if (entries.isEmpty()) 0f else entries.map { it.completionPercentage }.average().toFloat(),
            createdAt = currentTimestamp,
            updatedAt = currentTimestamp
        )
    }

    /**
     * Returns 0 to 5, the number of prayer flags set on that day.
     */
    private fun countCompleted(entry: SalaatEntryEntity) =
        listOf(
            entry.fajrCompleted,
            entry.dhuhrCompleted,
            entry.asrCompleted,
            entry.maghribCompleted,
            entry.ishaCompleted
        ).count { it }

    private fun calculateCurrentStreak(sortedDates: List<String>): Int {
        var streak = 0
        // Counting is anchored on the device's current date in its default time zone.
        var checkDate = LocalDate.now()

        for (dateStr in sortedDates) {
            // A date that is not ISO throws here, and that error ends up in syncToFirestore's
            // catch.
            val date = LocalDate.parse(dateStr, DateTimeFormatter.ISO_LOCAL_DATE)
            // Each match moves the expected date back; only the first may be a day earlier:
            // today, yesterday, 3 days ago count 2, as a missed day stops the count.
            if (date == checkDate || (streak == 0 && date == checkDate.minusDays(1))) {
                streak++
                checkDate = date.minusDays(1)
            } else break
        }
        // The result is 0 for an empty list or when the newest perfect day is older than
        // yesterday.
        return streak
    }

    private fun calculateLongestStreak(entries: List<SalaatEntryEntity>): Int {
        // Dates are sorted ascending, so each run of consecutive days shows up as neighbours in
        // the list.
        val perfectDates = entries.filter { it.completionPercentage == 100f }
            .map { LocalDate.parse(it.date, DateTimeFormatter.ISO_LOCAL_DATE) }
            .sorted()

        var maxStreak = 0
        var currentStreak = 0

        for (i in perfectDates.indices) {
            // For perfect days 1, 2, 4, 5 and 6, the run goes 1, 2, then resets to 1 and climbs to
            // 2 and 3, so the longest streak is 3.
            if (i == 0 || perfectDates[i] == perfectDates[i - 1].plusDays(1)) {
                currentStreak++
                maxStreak = maxOf(maxStreak, currentStreak)
            } else {
                // A gap starts a new run at 1, since the current day counts on its own.
                currentStreak = 1
            }
        }
        // With no perfect days the loop never runs, and 0 is returned.
        return maxStreak
    }

}
