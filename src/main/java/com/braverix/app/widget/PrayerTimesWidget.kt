/*
 * Draws a home-screen widget that shows the day's five prayer times, sunrise, the city, the Hijri
 * and Gregorian dates and a countdown to the next prayer, and it schedules background work while
 * any instance is placed. Each redraw first pushes a loading layout. It then launches a coroutine
 * that reads the location, the calculation method and the per-prayer minute offsets from the
 * repository, fetches the day's times, shifts them and renders them, or renders an error message
 * instead. onReceive holds the broadcast open with goAsync until the coroutines launched during
 * that call finish. onEnabled and onDisabled start and stop named WorkManager jobs, and the
 * companion holds the names that link the two.
 */
package com.braverix.app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.data.repository.PrayerTimesRepository
import app.domain.model.CalculationMethod
import app.domain.model.LocationData
import app.domain.model.PrayerTimes
import app.domain.model.TunedTimes
import com.braverix.app.MainActivity
import com.braverix.app.R
import com.braverix.app.worker.InitialSyncWorker
import com.braverix.app.worker.PrayerDataWorker
import com.braverix.app.worker.WidgetMinuteUpdateWorker
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class PrayerTimesWidget : AppWidgetProvider() {

    /**
     * Every update coroutine is launched here. SupervisorJob stops a failure in one widget's
     * update from cancelling the others, and onReceive waits on this job's children before it
     * releases the broadcast.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The repository is looked up from the singleton component through this entry point, using the
     * application context, on every update.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WidgetEntryPoint {
        fun prayerTimesRepository(): PrayerTimesRepository
    }

    /**
     * super.onReceive calls this for the standard update broadcast, and onReceive calls it
     * directly for UPDATE_WIDGET_ACTION. Each id gets the loading layout at once, and its real
     * content arrives later from the coroutine that updateWidget launches. An empty id array draws
     * nothing.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        appWidgetIds.forEach { appWidgetId ->
            showLoading(context, appWidgetManager, appWidgetId)
            updateWidget(
                context = context,
                appWidgetManager = appWidgetManager,
                appWidgetId = appWidgetId,
                selectedDate = LocalDate.now()
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast, and so the process, alive until the updates launched
        // below have drawn their widgets.
        val pendingResult = goAsync()
        // The base class turns system broadcasts into calls to onUpdate, onEnabled and onDisabled,
        // so update coroutines may already be running before the custom actions below are checked.
        super.onReceive(context, intent)

        when (intent.action) {
            UPDATE_WIDGET_ACTION -> {
                // Update all widgets
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val componentName = ComponentName(context, PrayerTimesWidget::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                onUpdate(context, appWidgetManager, appWidgetIds)
            }
            // Redraws every placed instance for today, taking the same steps as onUpdate.
            REFRESH_WIDGET_ACTION -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val componentName = ComponentName(context, PrayerTimesWidget::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                appWidgetIds.forEach { appWidgetId ->
                    showLoading(context, appWidgetManager, appWidgetId)
                    updateWidget(
                        context = context,
                        appWidgetManager = appWidgetManager,
                        appWidgetId = appWidgetId,
                        selectedDate = LocalDate.now()
                    )
                }
            }
        }
        // The list of children is taken before the waiting coroutine is launched, so that
        // coroutine is not among the jobs it joins. A broadcast that started no update gets an
        // empty list and finishes at once.
        val updates = scope.coroutineContext.job.children.toList()
        scope.launch {
            updates.joinAll()
            pendingResult?.finish()
        }
    }

    override fun onEnabled(context: Context) {
        // The first placed widget starts the initial sync, the daily refresh of the times and the
        // periodic redraw of the countdown (WorkManager's shortest period).
        val workManager = WorkManager.getInstance(context)
        // KEEP leaves queued work with the same name untouched, so placing more instances does not
        // stack duplicate jobs.
        workManager.enqueueUniqueWork(INITIAL_SYNC_WORK, ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<InitialSyncWorker>().build())
        workManager.enqueueUniquePeriodicWork(PRAYER_DATA_WORK, ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequestBuilder<PrayerDataWorker>(1, TimeUnit.DAYS).build())
        // MIN_PERIODIC_INTERVAL_MILLIS is 15 minutes, and the countdown text stays as last drawn
        // until the next redraw.
        workManager.enqueueUniquePeriodicWork(
            WIDGET_MINUTE_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<WidgetMinuteUpdateWorker>(PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build()
        )
    }

    /**
     * These names match the ones used in onEnabled, which is how the calls find the jobs to
     * cancel.
     */
    override fun onDisabled(context: Context) {
        // The last widget removed stops the periodic work.
        WorkManager.getInstance(context).cancelUniqueWork(PRAYER_DATA_WORK)
        WorkManager.getInstance(context).cancelUniqueWork(WIDGET_MINUTE_WORK)
    }

    /**
     * Returns at once, and the work runs on scope. Each settings flow is read with first(), so it
     * gives its current value, and a later change only shows at the next redraw. selectedDate
     * changes which day is fetched and, when it is after today, the Gregorian label.
     */
    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        selectedDate: LocalDate
    ) {
        scope.launch {
            try {
                val appContext = context.applicationContext
                val entryPoint = EntryPointAccessors.fromApplication(
                    appContext,
                    WidgetEntryPoint::class.java
                )
                val repository = entryPoint.prayerTimesRepository()

                val location: LocationData? = repository.locationFlow.first()
                val method: CalculationMethod = repository.settingsFlow.first()
                val tunedTimes: TunedTimes = repository.tunedTimesFlow.first()

                // Without a saved location nothing is fetched, and the message replaces the city
                // text.
                if (location == null) {
                    showMessage(context, appWidgetManager, appWidgetId, "Location not set")
                } else {
                    // fetchPrayerTimes returns a Result, and its success and failure branches each
                    // draw one layout.
                    val result = repository.fetchPrayerTimes(location, selectedDate, method, false)

                    result.onSuccess { baseTimes ->
                        val adjustedTimes = applyAdjustments(baseTimes, tunedTimes)
                        showPrayerTimes(
                            context,
                            appWidgetManager,
                            appWidgetId,
                            adjustedTimes,
                            selectedDate.isAfter(LocalDate.now())
                        )
                    }

                    result.onFailure {
                        showMessage(context, appWidgetManager, appWidgetId, "Unable to load prayer times")
                    }

                }

            } catch (e: Exception) {
                // This also catches a DateTimeParseException from applyAdjustments and any failure
                // while looking up the repository or reading the flows, so such errors replace the
                // loading layout with this message.
                showMessage(context, appWidgetManager, appWidgetId, "Unable to load prayer times")
            }
        }
    }

    /**
     * Shifts each of the five prayers by its tuned offset in minutes. Sunrise and every other
     * field are copied unchanged.
     */
    private fun applyAdjustments(prayerTimes: PrayerTimes, tunedTimes: TunedTimes): PrayerTimes {
        fun adjustTime(minutes: Int, time: String): String {
            // A zero offset returns the string as given, without parsing, so a value not in HH:mm
            // form gets through only when its offset is zero.
            if (minutes == 0) return time
            val fmt = DateTimeFormatter.ofPattern("HH:mm")
            val t = LocalTime.parse(time, fmt)
            // LocalTime wraps around midnight. For example, "23:50" with +15 gives "00:05", and
            // "05:10" with -15 gives "04:55".
            return t.plusMinutes(minutes.toLong()).format(fmt)
        }

        return prayerTimes.copy(
            fajr = adjustTime(tunedTimes.fajr, prayerTimes.fajr),
            dhuhr = adjustTime(tunedTimes.dhuhr, prayerTimes.dhuhr),
            asr = adjustTime(tunedTimes.asr, prayerTimes.asr),
            maghrib = adjustTime(tunedTimes.maghrib, prayerTimes.maghrib),
            isha = adjustTime(tunedTimes.isha, prayerTimes.isha)
        )
    }

    /**
     * Renders one instance from times that are already adjusted. The time strings are displayed as
     * given, and only the countdown parses them. isTomorrow affects only the date label, while the
     * next prayer and the countdown are worked out against the current clock.
     */
    private fun showPrayerTimes(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        prayerTimes: app.domain.model.PrayerTimes,
        isTomorrow: Boolean
    ) {
        val views = RemoteViews(context.packageName, R.layout.widget_layout).apply {
            // Click to open app
            setClickIntent(context, this)

            // linkedMapOf keeps insertion order, so the loop below tests the times from Fajr to
            // Isha, and the first one after now is the nearest one ahead.
            val times = linkedMapOf(
                "Fajr" to prayerTimes.fajr,
                "Sunrise" to prayerTimes.sunrise,
                "Dhuhr" to prayerTimes.dhuhr,
                "Asr" to prayerTimes.asr,
                "Maghrib" to prayerTimes.maghrib,
                "Isha" to prayerTimes.isha
            )

            val now = LocalTime.now()
            val fmtTime = DateTimeFormatter.ofPattern("HH:mm")

            // Pick the first prayer still ahead of the current time
            var nextName = "Fajr"
            var nextTime: LocalTime? = null

            // At 13:00 with Dhuhr at 12:30 and Asr at 15:45, Fajr, Sunrise and Dhuhr are not after
            // now, so Asr is chosen. A string that fails to parse is skipped and does not end the
            // search.
            for ((name, value) in times) {
                try {
                    val t = LocalTime.parse(value, fmtTime)
                    if (t.isAfter(now)) {
                        nextName = name
                        nextTime = t
                        break
                    }
                } catch (_: Exception) {
                }
            }

            if (nextTime == null) {
                // No prayer left today, so Fajr is next
                nextTime = try {
                    // Today's Fajr time stands in for the next day's Fajr, and the countdown below
                    // moves it to tomorrow's date.
                    LocalTime.parse(prayerTimes.fajr, fmtTime)
                } catch (_: Exception) {
                    null
                }
            }

            // Falls back to the address when the city is empty. It shows "Unknown" when the city
            // is null, or when the city is empty and the address is missing.
            val locationCity = prayerTimes.location?.city?.let { city ->
                if (city.isEmpty()) prayerTimes.location?.address ?: "Unknown" else city
            } ?: "Unknown"
            setTextViewText(R.id.text_city, locationCity)
            setTextViewText(
                R.id.text_hijri,
                prayerTimes.hijriDate?.let { "${it.day} ${it.monthName}" } ?: ""
            )
            val gFmt = DateTimeFormatter.ofPattern("EEE, MMM d")
            // Only the label moves to tomorrow. The times shown are whatever the caller fetched
            // for selectedDate.
            val datePart = if (isTomorrow) LocalDate.now().plusDays(1).format(gFmt) else LocalDate.now().format(gFmt)
            setTextViewText(R.id.text_greg_date, datePart)

            // Next prayer countdown
            if (nextName == "Sunrise" && nextTime != null) {
                // Sunrise is not a prayer, so count down to Dhuhr instead
                nextName = "Dhuhr"
                // If Dhuhr fails to parse, nextTime becomes null and the countdown shows --:--
                // while the label still reads Dhuhr.
                nextTime = try {
                    LocalTime.parse(prayerTimes.dhuhr, fmtTime)
                } catch (_: Exception) {
                    null
                }
            }

            setTextViewText(R.id.text_next_prayer, "Until $nextName")

            if (nextTime != null) {
                val nowDT = LocalDateTime.now()
                // A target earlier than now is moved to the next day, which turns the after-Isha
                // Fajr time into tomorrow's. At 22:00 with Fajr at 05:10, the target is 05:10
                // tomorrow.
                val targetDT = nextTime!!.atDate(nowDT.toLocalDate()).let {
                    if (it.isBefore(nowDT)) it.plusDays(1) else it
                }
                // The count is in whole minutes, truncated. From 22:00 to 05:10 the next day is
                // 430 minutes, shown as "07:10". At 13:00:30 before a 15:45 Asr, the 164.5 minutes
                // become 164, shown as "02:44".
                val duration = ChronoUnit.MINUTES.between(nowDT, targetDT)
                val hours = duration / 60
                val mins = duration % 60
                setTextViewText(R.id.text_countdown, String.format("%02d:%02d", hours, mins))
            } else {
                setTextViewText(R.id.text_countdown, "--:--")
            }

            setTextViewText(R.id.text_sunrise, "Shuruq · ${prayerTimes.sunrise}")

            setTextViewText(R.id.text_fajr, prayerTimes.fajr)
            setTextViewText(R.id.text_dhuhr, prayerTimes.dhuhr)
            setTextViewText(R.id.text_asr, prayerTimes.asr)
            setTextViewText(R.id.text_maghrib, prayerTimes.maghrib)
            setTextViewText(R.id.text_isha, prayerTimes.isha)
        }


        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Every text field that showPrayerTimes fills is set here too. The message goes in the city
     * field and placeholders go everywhere else, so no times from an earlier draw remain.
     */
    private fun showMessage(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, message: String) {
        val views = RemoteViews(context.packageName, R.layout.widget_layout).apply {
            setClickIntent(context, this)
            setTextViewText(R.id.text_city, message)
            setTextViewText(R.id.text_hijri, "")
            setTextViewText(R.id.text_greg_date, LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("EEE, MMM d")))
            // The tap target is the click intent set above, which opens MainActivity.
            setTextViewText(R.id.text_next_prayer, "Tap to retry")
            setTextViewText(R.id.text_countdown, "--:--")
            setTextViewText(R.id.text_sunrise, "Shuruq · --:--")
            setTextViewText(R.id.text_fajr, "--:--")
            setTextViewText(R.id.text_dhuhr, "--:--")
            setTextViewText(R.id.text_asr, "--:--")
            setTextViewText(R.id.text_maghrib, "--:--")
            setTextViewText(R.id.text_isha, "--:--")
        }
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Drawn before each update coroutine starts, so the instance shows placeholders while the
     * repository is read and the times are fetched.
     */
    private fun showLoading(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_layout).apply {
            setClickIntent(context, this)
            setTextViewText(R.id.text_city, "Loading...")
            setTextViewText(R.id.text_hijri, "Loading...")
            setTextViewText(R.id.text_greg_date, LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("EEE, MMM d")))
            setTextViewText(R.id.text_next_prayer, "Loading...")
            setTextViewText(R.id.text_countdown, "--:--")
            setTextViewText(R.id.text_sunrise, "Shuruq · --:--")
            setTextViewText(R.id.text_fajr, "--:--")
            setTextViewText(R.id.text_dhuhr, "--:--")
            setTextViewText(R.id.text_asr, "--:--")
            setTextViewText(R.id.text_maghrib, "--:--")
            setTextViewText(R.id.text_isha, "--:--")
        }
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Request code 0 and an identical intent give every instance the same PendingIntent, which
     * FLAG_UPDATE_CURRENT reuses. Android 12 and later require a mutability flag such as
     * FLAG_IMMUTABLE.
     */
    private fun setClickIntent(context: Context, views: RemoteViews) {
        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.branding_root, pendingIntent)
    }

    /**
     * The action strings must match the actions of the intents broadcast to this provider. Each
     * work name is shared by the enqueue in onEnabled and the cancel in onDisabled.
     */
    companion object {
        private const val UPDATE_WIDGET_ACTION = "com.braverix.app.UPDATE_WIDGET"
        private const val REFRESH_WIDGET_ACTION = "com.braverix.app.REFRESH_WIDGET"
        private const val INITIAL_SYNC_WORK = "initial_sync"
        private const val PRAYER_DATA_WORK = "prayer_data"
        private const val WIDGET_MINUTE_WORK = "widget_minute_update"
    }
}
