/*
 * Checks that PrayerScheduleInitializer turns the day's prayer times, with their minute offsets,
 * into alarms for the prayer notifications, the widget updates and the tomorrow switch, and that
 * it enqueues the midnight refresh. Each test builds a fresh repository on the local server and
 * reads the shadow AlarmManager and NotificationManager. The test WorkManager here has no custom
 * factory. Alarms are reduced to request code, receiver, action and trigger time and compared as
 * sets, so their order does not matter. Further tests fire the Fajr alarm to check the posted
 * notification, check how offsets past midnight move the date, and check that boot reschedules the
 * prayers.
 */
package prayer.schedule

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.domain.model.PrayerName
import app.domain.model.PrayerTimes
import app.domain.model.TunedTimes
import com.braverix.app.MainActivity
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.service.BootReceiver
import com.braverix.app.service.PrayerNotificationReceiver
import com.braverix.app.service.WidgetUpdateReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PrayerScheduleInitializerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    private val savedZone = justAfterMidnight()
    private val alarmManager = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun workManager() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun zone() = TimeZone.setDefault(savedZone)

    /** Built as the app's component builds it. */
    private fun initializer(offsets: TunedTimes = TunedTimes()) = prayerTimesRepository(context, db, mecca, offsets).let {
        it to PrayerScheduleInitializer(context, it, PrayerAlarmScheduler(context), WidgetUpdateScheduler(context))
    }

    /** Request code, receiver, action and trigger time of each alarm. */
    private fun scheduled() = alarmManager.scheduledAlarms.map {
        val sent = shadowOf(it.operation)
        // A pending intent without an explicit component gives null as its receiver name.
        listOf(sent.requestCode, sent.savedIntent.component?.className, sent.savedIntent.action, it.triggerAtTime)
    }.toSet()

    @Test
    fun initializeSchedulesEachPrayerTheWidgetUpdatesTheTomorrowSwitchAndTheMidnightWork() = runBlocking {
        val (repository, initializer) = initializer(TunedTimes(fajr = 2, isha = -5))
        initializer.initialize()

        // Fetches with the method currently stored in settings, the same one the initializer read.
        val times = repository.fetchPrayerTimes(mecca, method = repository.settingsFlow.first()).getOrThrow()
        // Gives epoch milliseconds for an "HH:mm" time today in the default zone, plus offset
        // minutes. For example, "04:30" with 2 gives 04:32 today.
        fun at(time: String, offset: Long = 0) =
            LocalDate.now().atTime(LocalTime.parse(time).plusMinutes(offset)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The Fajr and Isha offsets repeat the +2 and -5 tuned in above; the other prayers are
        // untuned.
        val prayers = listOf(PrayerName.FAJR to at(times.fajr, 2), PrayerName.DHUHR to at(times.dhuhr), PrayerName.ASR to at(times.asr),
            PrayerName.MAGHRIB to at(times.maghrib), PrayerName.ISHA to at(times.isha, -5))
        // The notification code is the ordinal times 100 and the widget code is 100 plus the
        // ordinal, so ordinal 2 gives 200 and 102. The switch uses 999 and fires 55 minutes after
        // the untuned Isha. For example, Isha at 20:00, tuned to 19:55, gives a switch at 20:55.
        val expected = prayers.flatMap { (name, time) ->
            listOf(listOf(name.ordinal * 100, PrayerNotificationReceiver::class.java.name, null, time),
                listOf(100 + name.ordinal, WidgetUpdateReceiver::class.java.name, "com.braverix.app.UPDATE_WIDGET_AT_PRAYER_TIME", time))
        } + listOf(listOf(999, WidgetUpdateReceiver::class.java.name, "com.braverix.app.SWITCH_WIDGET_TO_TOMORROW", at(times.isha, 55)))
        // Eleven alarms in all: two for each of the five prayers and one switch.
        assertEquals(expected.toSet(), scheduled())

        // single() also checks that exactly one record exists under the unique name.
        val midnight = WorkManager.getInstance(context).getWorkInfosForUniqueWork("midnight_refresh").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, midnight.state)
    }

    @Test
    fun theAlarmBroadcastPostsThePrayerNotification() = runBlocking {
        initializer().second.initialize()
        // Request code 0 is the Fajr notification, since Fajr has ordinal 0 in the layout above.
        val fajr = alarmManager.scheduledAlarms.single { shadowOf(it.operation).requestCode == 0 }
        // The formatted time the alarm carries is read back so the expected long text can be built
        // from it.
        val time = shadowOf(fajr.operation).savedIntent.getStringExtra("prayer_time")

        // Firing sends the pending intent, and idling the main looper delivers it to the receiver.
        alarmManager.fireAlarm(fajr)
        shadowOf(Looper.getMainLooper()).idle()
        val posted = notifications.allNotifications.single()
        assertEquals("prayer_notifications", posted.channelId)
        assertEquals("It is time for Fajr", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("It is time for Fajr ($time).", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun anOffsetPastMidnightMovesTheDateAndReschedulingDropsStaleWidgetAlarms() {
        // Fajr at 00:10 moved by -15 gives 23:55 on the previous day. Isha at 23:50 moved by +15
        // gives 00:05 on the next day.
        val times = PrayerScheduleInitializer.buildPrayerTimes(
            PrayerTimes("00:10", "05:30", "12:00", "15:30", "18:30", "23:50"), TunedTimes(fajr = -15, isha = 15))
        assertEquals(LocalDate.now().minusDays(1).atTime(23, 55), times[PrayerName.FAJR])
        val isha = LocalDate.now().plusDays(1).atTime(0, 5)
        assertEquals(isha, times[PrayerName.ISHA])

        val widget = WidgetUpdateScheduler(context)
        widget.scheduleWidgetUpdates(mapOf(PrayerName.ISHA to isha))
        widget.scheduleTomorrowSwitch(isha)
        // One alarm for the Isha widget update and one for the tomorrow switch.
        assertEquals(2, alarmManager.scheduledAlarms.size)
        widget.scheduleWidgetUpdates(emptyMap())
        // Scheduling an empty map leaves no alarm at all, so it removes the earlier tomorrow
        // switch along with the stale update.
        assertEquals(0, alarmManager.scheduledAlarms.size)
    }

    @Test
    fun bootReschedulesThePrayers() {
        // Sets the receiver's initializer field directly, so the boot path uses this test's
        // repository.
        val receiver = BootReceiver().apply { prayerScheduleInitializer = initializer().second }
        receiver.onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Polls because the receiver's rescheduling hops threads. Eleven is the same full set as
        // in the first test.
        awaitMain { alarmManager.scheduledAlarms.size == 11 }
    }
}
