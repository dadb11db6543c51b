/*
 * Runs the prayer host against the manifest's application. It clears the app's DataStore and saves
 * Mecca as the location through the repository that the widget entry point returns. Sending
 * BOOT_COMPLETED must then schedule 11 alarms. Firing the alarm with request code 0 must post the
 * Fajr notification, and a new widget must show the city. The default time zone is replaced for
 * the test and restored afterwards.
 */
package com.braverix.app.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.braverix.app.BraverixApplication
import com.braverix.app.R
import com.braverix.app.widget.PrayerTimesWidget
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prayer.schedule.awaitMain
import prayer.schedule.justAfterMidnight
import prayer.schedule.mecca
import prefs.appDataStore
import java.util.TimeZone

/** The prayer host jobs as Android runs them: the manifest's application, its receivers injected through Hilt. */
@RunWith(RobolectricTestRunner::class)
class PrayerHostStartTest {
    private val app = ApplicationProvider.getApplicationContext<BraverixApplication>()
    /**
     * justAfterMidnight() returns the default zone it replaces, and zone() restores that zone
     * after each test so other tests see the original.
     */
    private val savedZone = justAfterMidnight()

    @After
    fun zone() = TimeZone.setDefault(savedZone)

    @Test
    fun bootSchedulesThePrayersWhoseAlarmPostsTheNotificationAndTheWidgetShowsTheCity() {
        localserver.LocalServers.start()
        val repository = EntryPointAccessors.fromApplication(app, PrayerTimesWidget.WidgetEntryPoint::class.java).prayerTimesRepository()
        runBlocking {
            // Clearing the store first keeps a location or setting left from an earlier run out of
            // the schedule.
            app.appDataStore.edit { it.clear() }
            repository.saveLocation(mecca)
        }

        // The broadcast goes to the application, so any receiver registered for BOOT_COMPLETED
        // handles it as it would after a real boot.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The test waits for exactly 11 alarms, so both too few and too many fail.
        awaitMain { alarms.scheduledAlarms.size == 11 }

        // Fajr's alarm is picked by its PendingIntent request code; single() fails if no alarm, or
        // more than one, has code 0.
        val fajr = alarms.scheduledAlarms.single { shadowOf(it.operation).requestCode == 0 }
        alarms.fireAlarm(fajr)
        // Idling the main looper lets the alarm's receiver run and post its notification before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("It is time for Fajr", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(PrayerTimesWidget::class.java, R.layout.widget_layout)
        // The widget is created after the location was saved, so its first render can show the
        // city.
        awaitMain { widgets.getViewFor(id).findViewById<TextView>(R.id.text_city)!!.text.toString() == "Mecca" }
    }
}
