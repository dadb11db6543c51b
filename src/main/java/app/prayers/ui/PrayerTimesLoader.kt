/*
 * Reads every stored day, publishes aggregate statistics into statsState, then builds the given
 * date's five-prayer entry into dayState and only then clears loadingState, so observers get both
 * values before the loading view goes away.
 */
package app.prayers.ui

import androidx.compose.runtime.MutableState
import app.data.repository.SalaatRepository
import app.domain.model.ProcessedPrayerTime
import com.braverix.app.data.local.entity.SalaatEntryEntity

suspend fun PrayerTimesLoader(
    date: String,
    statsState: MutableState<PrayerListModel>,
    dayState: MutableState<DailyEntry>,
    loadingState: MutableState<Boolean>,
    repository: SalaatRepository,
    times: List<ProcessedPrayerTime>
) {
    // Every tracked day counts toward the statistics, the streak as SalaatRepository reckons it.
    val entries = repository.salaatDao.getAllEntries()
    val report = repository.buildProgressReport(entries)
    // completionPercentage is the truncated mean of the stored per-day percentages, 0 with no
    // days: 100, 60 and 40 average 66.67 and become 66; totalCount gets the current streak.
    statsState.value = PrayerListModel(
        completedCount = report.totalPrayersCompleted,
        completionPercentage = if (entries.isEmpty()) 0 else entries.map { it.completionPercentage }.average().toInt(),
        totalCount = report.currentStreak,
        dayCount = entries.size
    )

    // The five prayers at the computed times, each marked as the stored day has it.
    val entry = entries.firstOrNull { it.date == date } ?: SalaatEntryEntity(date = date)
    // Keys are the lowercased names, matching the literal keys below; a prayer absent from times
    // gets an empty time string.
    val time = times.associate { it.name.name.lowercase() to it.time }
    val prayers = linkedMapOf(
        "fajr" to PrayerEntry(name = "Fajr", time = time["fajr"] ?: "", completed = entry.fajrCompleted, entry.fajrTime),
        "dhuhr" to PrayerEntry(name = "Dhuhr", time = time["dhuhr"] ?: "", completed = entry.dhuhrCompleted, entry.dhuhrTime),
        "asr" to PrayerEntry(name = "Asr", time = time["asr"] ?: "", completed = entry.asrCompleted, entry.asrTime),
        "maghrib" to PrayerEntry(name = "Maghrib", time = time["maghrib"] ?: "", completed = entry.maghribCompleted, entry.maghribTime),
        "isha" to PrayerEntry(name = "Isha", time = time["isha"] ?: "", completed = entry.ishaCompleted, entry.ishaTime)
    )
    val completed = prayers.values.count { it.completed }

    // There are always five keys, so no division by zero: 3 completed gives 3 * 100 / 5 = 60.
    dayState.value = DailyEntry(
        date = date,
        prayers = prayers,
        completed,
        completed * 100 / prayers.size
    )
    loadingState.value = false
}
