package prayer.schedule

import android.content.Context
import android.util.Log
import app.data.repository.PrayerTimesRepository
import app.domain.model.PrayerName
import app.domain.model.PrayerTimes
import app.domain.model.TunedTimes
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first

/**
 * Initializes prayer schedules by fetching today's and tomorrow's prayer times and scheduling:
 * - Prayer notifications
 * - Widget updates (at prayer times)
 * - Midnight refresh (reschedule for next day)
 * 
 * Uses PrayerTimesRepository to fetch prayer times.
 */
class PrayerScheduleInitializer(
    private val context: Context,
    private val prayerTimesRepository: PrayerTimesRepository,
    private val notificationScheduler: PrayerAlarmScheduler,
    private val widgetUpdateScheduler: WidgetUpdateScheduler
) {
    companion object {
        private const val TAG = "PrayerSetupService"

        /**
         * Build a prayer times map for today from the given prayer times.
         *
         * Applies the [TunedTimes] offset minutes for each prayer.
         */
        fun buildPrayerTimes(prayerTimes: PrayerTimes, tunedTimes: TunedTimes): Map<PrayerName, LocalDateTime> {
            // Times must be 24-hour "HH:mm", e.g. "05:12". Anything else throws
            // DateTimeParseException, which initialize catches.
            val formatter = DateTimeFormatter.ofPattern("HH:mm")
            val today = LocalDate.now()

            fun parseTime(time: String, offset: Int): LocalDateTime {
                // The offset can move the date: 23:50 plus 15 gives 00:05 tomorrow.
                return today.atTime(LocalTime.parse(time, formatter)).plusMinutes(offset.toLong())
            }

            // SUNRISE is absent, so neither notifications nor widget alarms are set for it.
            return mapOf(
                PrayerName.FAJR    to parseTime(prayerTimes.fajr,    tunedTimes.fajr),
                PrayerName.DHUHR   to parseTime(prayerTimes.dhuhr,   tunedTimes.dhuhr),
                PrayerName.ASR     to parseTime(prayerTimes.asr,     tunedTimes.asr),
                PrayerName.MAGHRIB to parseTime(prayerTimes.maghrib, tunedTimes.maghrib),
                PrayerName.ISHA    to parseTime(prayerTimes.isha,    tunedTimes.isha)
            )
        }
    }

    
    /**
     * Main entry point - fetches prayer times and schedules all alarms.
     */
    suspend fun initialize() {
        try {
            // first() reads the current value of each flow and stops collecting.
            val location = prayerTimesRepository.locationFlow.first()
            if (location == null) {
                Log.w(TAG, "No location set, skipping schedule initialization")
                return
            }
            
            val method = prayerTimesRepository.settingsFlow.first()
            val offsets = prayerTimesRepository.tunedTimesFlow.first()
            
            // Fetch today's prayer times
            val todayResult = prayerTimesRepository.fetchPrayerTimes(location, method = method)
            // A failed fetch becomes null and ends setup with nothing scheduled.
            val todayPrayerTimes = todayResult.getOrNull()
            
            if (todayPrayerTimes == null) {
                Log.e(TAG, "Failed to fetch today's prayer times")
                return
            }
            
            // Fetch tomorrow's prayer times
            val tomorrow = LocalDate.now().plusDays(1)
            val tomorrowResult = prayerTimesRepository.fetchPrayerTimes(location, tomorrow, method)
            val tomorrowPrayerTimes = tomorrowResult.getOrNull()
            
            // Build prayer times map for today
            val prayerTimesMap = buildPrayerTimes(todayPrayerTimes, offsets)
            
            // Schedule notification alarms for today
            notificationScheduler.scheduleAll(prayerTimesMap)
            Log.i(TAG, "Scheduled notifications for ${prayerTimesMap.size} prayers")
            
            // Schedule widget updates at prayer times
            widgetUpdateScheduler.scheduleWidgetUpdates(prayerTimesMap)
            Log.i(TAG, "Scheduled widget updates at prayer times")

            // Schedule widget switch to tomorrow (1 hour after Isha)
            prayerTimesMap[PrayerName.ISHA]?.let { ishaTime ->
                widgetUpdateScheduler.scheduleTomorrowSwitch(ishaTime)
                Log.i(TAG, "Scheduled widget switch to tomorrow 1 hour after Isha")
            }

            // Schedule midnight refresh worker (for tomorrow's times)
            scheduleMidnightRefresh()
            Log.i(TAG, "Scheduled midnight refresh worker")
            
            Log.i(TAG, "✅ Successfully initialized all prayer schedules")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize prayer schedules", e)
        }
    }
    

    // Schedule the midnight refresh worker as a one-time request delayed until the next midnight.
    fun scheduleMidnightRefresh() {
        val now = LocalDateTime.now()
        val midnightTomorrow = now.toLocalDate()
            .plusDays(1)
            .atStartOfDay()
        
        // Delay to the next local midnight. At 22:30:00 it is 5,400,000 ms.
        val delayMillis = java.time.temporal.ChronoUnit.MILLIS
            .between(now, midnightTomorrow)
        
        val workRequest = androidx.work.OneTimeWorkRequestBuilder<com.braverix.app.worker.MidnightRefreshWorker>()
            .setInitialDelay(delayMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
            .addTag("midnight_refresh")
            .build()
        
        // The unique name with REPLACE keeps at most one pending midnight worker. Each call
        // restarts the delay.
        androidx.work.WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "midnight_refresh",
                androidx.work.ExistingWorkPolicy.REPLACE,
                workRequest
            )
        
        Log.i(TAG, "Midnight worker scheduled for: $midnightTomorrow")
    }
}
