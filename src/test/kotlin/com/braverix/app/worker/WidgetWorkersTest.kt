/*
 * Runs the app's workers under Robolectric with a test WorkManager whose factory builds each of
 * them with this test's in-memory database, a repository on the local prayer-times server and a
 * schedule initializer. The test driver then fires a job's initial or periodic delay on demand,
 * and the results are read from the shadow AlarmManager, the database and the broadcasts the
 * shadow Application records. One test fires the midnight refresh and waits for its alarms and the
 * next refresh. The other enables the widget, runs the two periodic jobs, checks the cached times
 * and the widget broadcasts, then disables the widget and expects both jobs cancelled.
 */
package com.braverix.app.worker

import android.app.AlarmManager
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.datastore.preferences.core.edit
import app.data.repository.PrayerTimesRepository
import app.domain.model.PrayerCalculationMethod
import app.domain.model.PrayerTimes
import kotlinx.serialization.json.Json
import prefs.appDataStore
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.braverix.app.R
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.widget.PrayerTimesWidget
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prayer.schedule.PrayerAlarmScheduler
import prayer.schedule.PrayerScheduleInitializer
import prayer.schedule.WidgetUpdateScheduler
import prayer.schedule.awaitMain
import prayer.schedule.justAfterMidnight
import prayer.schedule.mecca
import prayer.schedule.prayerTimesRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class WidgetWorkersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    private val savedZone = justAfterMidnight()
    /**
     * Clears the preference store, then saves Mecca as the location, so every worker below reads
     * the same place.
     */
    private val repository = prayerTimesRepository(context, db, mecca)
    private val initializer = PrayerScheduleInitializer(context, repository, PrayerAlarmScheduler(context), WidgetUpdateScheduler(context))
    private val workManager get() = WorkManager.getInstance(context)
    /**
     * Gives null unless the test WorkManager has been installed, and the !! turns that into an
     * immediate failure.
     */
    private val driver get() = WorkManagerTestInitHelper.getTestDriver(context)!!

    /** Builds each worker as the app's worker factories do. */
    private val factory = object : WorkerFactory() {
        // An unknown class name gives null, so WorkManager falls back to its default factory for
        // that worker.
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
            when (workerClassName) {
                InitialSyncWorker::class.java.name -> InitialSyncWorker(appContext, workerParameters, repository)
                MidnightRefreshWorker::class.java.name -> MidnightRefreshWorker(appContext, workerParameters, initializer)
                PrayerDataWorker::class.java.name -> PrayerDataWorker(appContext, workerParameters, repository)
                WidgetMinuteUpdateWorker::class.java.name -> WidgetMinuteUpdateWorker(appContext, workerParameters)
                else -> null
            }
    }

    @Before
    fun workManager() {
        // The SynchronousExecutor runs each job on the thread that makes it runnable, so a job has
        // finished when the driver call returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun zone() = TimeZone.setDefault(savedZone)

    /**
     * get() blocks until WorkManager answers, and the last entry listed for the unique name is the
     * one each check reads.
     */
    private fun work(name: String) = workManager.getWorkInfosForUniqueWork(name).get().last()

    /**
     * Keeps only broadcasts aimed at the widget class and reduces each to its action, so a test
     * can check for an action by membership.
     */
    private fun widgetBroadcasts() = shadowOf(context as Application).broadcastIntents
        .filter { it.component?.className == PrayerTimesWidget::class.java.name }.map { it.action }

    @Test
    fun theMidnightWorkRunsTheScheduleAgain() {
        initializer.scheduleMidnightRefresh()
        // Makes the delayed midnight job runnable at once instead of waiting for its start time.
        driver.setInitialDelayMet(work("midnight_refresh").id)
        // Eleven alarms are the five prayer notifications, the five widget updates and the
        // tomorrow switch. awaitMain polls because the run hops between threads.
        awaitMain { shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size == 11 }
        // The run enqueued the next night's refresh.
        awaitMain { work("midnight_refresh").state == WorkInfo.State.ENQUEUED }
    }

    @Test
    fun enablingTheWidgetStartsItsWorkersWhichRefreshTheTimesAndTheWidget() = runBlocking {
        // The daily refresh caches today's times by the stored method.
        context.appDataStore.edit { it[PrayerTimesRepository.calculationMethodKey] = PrayerCalculationMethod.EGYPTIAN.id.toString() }
        // Registers one widget of this provider with the shadow manager, and its id is checked
        // against the minute tick below.
        val widgetId = shadowOf(AppWidgetManager.getInstance(context)).createWidget(PrayerTimesWidget::class.java, R.layout.widget_layout)
        context.sendBroadcast(Intent(context, PrayerTimesWidget::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        // Running the main looper delivers the enable broadcast, and the receiver enqueues the
        // jobs checked from here on.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WorkInfo.State.SUCCEEDED, work("initial_sync").state)

        // Drops the earlier broadcasts so only those from the next job count.
        shadowOf(context as Application).clearBroadcastIntents()
        driver.setPeriodDelayMet(work("prayer_data").id)
        // Today's date in the day-month-year form used as the cache key in the lookup below.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        awaitMain { AppWidgetManager.ACTION_APPWIDGET_UPDATE in widgetBroadcasts() }
        val cached = db.prayerTimesDao().getCachedPrayerTimes(mecca.coordinates.latitude, mecca.coordinates.longitude, today)!!
        // A second fetch with the Egyptian method gives the reference times. Matching Fajr shows
        // the job cached times computed by the stored method.
        val egyptian = repository.fetchPrayerTimes(mecca, method = PrayerCalculationMethod.EGYPTIAN, forceRefresh = true).getOrThrow()
        assertEquals(egyptian.fajr, Json.decodeFromString<PrayerTimes>(cached.prayerTimesJson).fajr)
        shadowOf(context as Application).clearBroadcastIntents()
        driver.setPeriodDelayMet(work("widget_minute_update").id)
        awaitMain { "com.braverix.app.UPDATE_WIDGET" in widgetBroadcasts() }
        // The first recorded tick carries the ids of the widgets to redraw.
        val tick = shadowOf(context as Application).broadcastIntents.first { it.action == "com.braverix.app.UPDATE_WIDGET" }
        // single() also fails if more than one id was sent, and exactly one widget exists here.
        assertEquals(widgetId, tick.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!.single())

        // Removing the last widget stops the periodic work.
        context.sendBroadcast(Intent(context, PrayerTimesWidget::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        shadowOf(Looper.getMainLooper()).idle()
        // Both states sit in one list so a failure shows them side by side.
        assertEquals(listOf(WorkInfo.State.CANCELLED, WorkInfo.State.CANCELLED), listOf(work("prayer_data").state, work("widget_minute_update").state))
    }
}
