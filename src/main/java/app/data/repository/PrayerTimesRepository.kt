/*
 * Keeps prayer settings in a preferences DataStore and exposes them as flows: the calculation
 * method, per-prayer minute offsets and the saved location, the last two stored as JSON strings.
 * Fetching is delegated to a new PrayerTimesFetcher on the IO dispatcher, which receives this
 * repository along with the request. buildPrayerList turns fetched times into the display list by
 * applying the offsets and marking past and next prayers, and buildCountdown measures the time
 * until a given prayer. Writes go through SaveLocationAction and SyncPreferencesAction inside
 * DataStore.edit.
 */
package app.data.repository

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.domain.model.LocationData
import app.domain.model.PrayerCalculationMethod
import app.domain.model.PrayerCountdown
import app.domain.model.PrayerName
import app.domain.model.PrayerTimes
import app.domain.model.ProcessedPrayerTime
import app.domain.model.TunedTimes
import app.data.query.PrayerTimesDao
import dto.AladhanApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class PrayerTimesRepository(
    val alAdhanApi: AladhanApi,
    val prayerTimesDao: PrayerTimesDao,
    val dataStore: DataStore<Preferences>,
    val json: Json
) {
    companion object {
        /**
         * The method is saved as its numeric id in string form, which is why settingsFlow parses
         * it with toIntOrNull.
         */
        val calculationMethodKey = stringPreferencesKey("calculation_method")
        val tunedTimesKey = stringPreferencesKey("tuned_times")
        val locationDataKey = stringPreferencesKey("location_data")
    }

    /** The stored method id, or the default method when none (or an unknown one) is stored. */
    val settingsFlow: Flow<PrayerCalculationMethod> = dataStore.data.map { prefs ->
        prefs[calculationMethodKey]?.toIntOrNull()?.let { PrayerCalculationMethod.fromId(it) } ?: PrayerCalculationMethod.default
    }

    /**
     * With nothing saved, every offset takes the TunedTimes defaults; malformed JSON makes
     * decodeFromString throw inside map, which fails the flow's collection.
     */
    val tunedTimesFlow: Flow<TunedTimes> = dataStore.data.map { prefs ->
        prefs[tunedTimesKey]?.let { json.decodeFromString<TunedTimes>(it) } ?: TunedTimes()
    }

    /**
     * Emits null until a location has been saved.
     */
    val locationFlow: Flow<LocationData?> = dataStore.data.map { prefs ->
        prefs[locationDataKey]?.let { json.decodeFromString<LocationData>(it) }
    }

    /**
     * The cache is keyed by position and date; a forced refresh skips a fresh cached row, and a
     * failed fetch falls back to any cached row.
     */
    suspend fun fetchPrayerTimes(
        location: LocationData,
        date: LocalDate = LocalDate.now(),
        method: PrayerCalculationMethod,
        forceRefresh: Boolean = false
    ): Result<PrayerTimes> = withContext(Dispatchers.IO) {
        // Building a fresh fetcher per call keeps no state between requests; the whole fetch runs
        // on Dispatchers.IO, so callers on the main thread are not blocked.
        PrayerTimesFetcher(date, forceRefresh, this@PrayerTimesRepository, location, method)()
    }

    /** Fetches today's times for the location, so that they are cached for later reads. */
    suspend fun fetchAndCacheLocationTimes(location: LocationData, method: PrayerCalculationMethod) {
        // The Result is discarded, so callers are not told if the fetch failed.
        fetchPrayerTimes(location = location, method = method)
    }

    suspend fun saveLocation(location: LocationData) {
        // The action performs the write inside a single DataStore edit transaction, which is
        // applied atomically.
        dataStore.edit(SaveLocationAction(this, location, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun fetchTodayPrayerTimes(
        location: LocationData,
        method: PrayerCalculationMethod
    ): Result<PrayerTimes> {
        // Unlike fetchAndCacheLocationTimes, which keeps forceRefresh false, this path always asks
        // the fetcher to skip a fresh cached row.
        return fetchPrayerTimes(
            location = location,
            date = LocalDate.now(),
            method = method,
            forceRefresh = true
        )
    }

    fun buildPrayerList(prayerTimes: PrayerTimes, tunedTimes: TunedTimes): List<ProcessedPrayerTime> {
        // now is read once, so every isPast flag is judged against the same instant.
        val now = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        val prayers = listOf(
            ProcessedPrayerTime(PrayerName.FAJR, applyOffset(tunedTimes.fajr, prayerTimes.fajr), false, false),
            ProcessedPrayerTime(PrayerName.SUNRISE, applyOffset(tunedTimes.sunrise, prayerTimes.sunrise), false, false),
            ProcessedPrayerTime(PrayerName.DHUHR, applyOffset(tunedTimes.dhuhr, prayerTimes.dhuhr), false, false),
            ProcessedPrayerTime(PrayerName.ASR, applyOffset(tunedTimes.asr, prayerTimes.asr), false, false),
            ProcessedPrayerTime(PrayerName.MAGHRIB, applyOffset(tunedTimes.maghrib, prayerTimes.maghrib), false, false),
            ProcessedPrayerTime(PrayerName.ISHA, applyOffset(tunedTimes.isha, prayerTimes.isha), false, false)
        ).map { prayer ->
            val time = LocalTime.parse(prayer.time, formatter)
            // Times must be exactly "HH:mm", or parsing throws. The comparison is strict, so a
            // prayer at 13:00 is not past at 13:00:00 but is past one second later.
            prayer.copy(isPast = now.isAfter(now.toLocalDate().atTime(time)))
        }

        // The next prayer is the first one not yet past; after Isha it wraps to Fajr
        val nextIndex = prayers.indexOfFirst { !it.isPast }
        return if (nextIndex >= 0) {
            prayers.mapIndexed { index, prayer -> prayer.copy(isNext = index == nextIndex) }
        } else {
            // For example, at 23:00 with Isha at 19:40, every entry is past, so Fajr is flagged
            // next.
            prayers.mapIndexed { index, prayer -> prayer.copy(isNext = index == 0) }
        }
    }

    suspend fun syncFirebaseSettings(data: Map<String, Any>) {
        Log.d("PrayerTimesRepository", "Syncing prayer settings from Firebase...")
        // If the edit throws, the completion log line is never written.
        dataStore.edit(SyncPreferencesAction(data, this, null) as suspend (MutablePreferences) -> Unit)
        Log.d("PrayerTimesRepository", "Firebase prayer settings sync complete")
    }

    // === Private Helpers ===

    // Drops anything after the first space (e.g. a timezone suffix) from an API time
    fun normalizeSpaces(time: String): String = time.substringBefore(" ").trim()

    private fun applyOffset(offsetMinutes: Int, time: String): String {
        // A zero offset returns the input string untouched, without reparsing or reformatting it.
        if (offsetMinutes == 0) {
            return time
        }
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        // LocalTime wraps at midnight: "23:50" plus 20 gives "00:10", and "00:05" minus 15 gives
        // "23:50".
        return LocalTime.parse(time, formatter).plusMinutes(offsetMinutes.toLong()).format(formatter)
    }

    fun buildCountdown(prayer: ProcessedPrayerTime): PrayerCountdown {
        val now = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        val prayerTime = LocalTime.parse(prayer.time, formatter)
        val todayTime = now.toLocalDate().atTime(prayerTime)

        // A time already passed today is counted toward tomorrow; at exactly the prayer time,
        // isAfter is false and the countdown is zero.
        val targetTime = if (now.isAfter(todayTime)) todayTime.plusDays(1) else todayTime
        val totalSeconds = ChronoUnit.SECONDS.between(now, targetTime)
        // fraction is the share of a full day still to wait, and progress is its complement. For
        // 7200 seconds left, 7200/86400 ≈ 0.083, so progress ≈ 0.917.
        val fraction = (totalSeconds.toFloat() / 86400).coerceIn(0f, 1f)

        return PrayerCountdown(
            hours = (totalSeconds / 3600).toInt(),
            minutes = (totalSeconds % 3600 / 60).toInt(),
            seconds = (totalSeconds % 60).toInt(),
            totalSeconds = totalSeconds,
            progress = 1f - fraction,
            nextPrayerName = prayer.name
        )
    }
}
