/*
 * WidgetTestApp stands in for the Hilt application. As a GeneratedComponentManager it gives the
 * widget's entry-point lookup a hand-made component that returns whatever repository the field
 * holds. As a Configuration.Provider it lets WorkManager start on demand. The test builds that
 * repository over an in-memory database with a two-minute Fajr offset and first checks the widget
 * with no location. It then saves Mecca and sends an update broadcast, and compares each label
 * with times fetched through the same repository. Finally it taps the widget and sends the
 * switch-to-tomorrow broadcast.
 */
package com.braverix.app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.repository.PrayerTimesRepository
import app.domain.model.TunedTimes
import com.braverix.app.MainActivity
import com.braverix.app.R
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.service.WidgetUpdateReceiver
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prayer.schedule.awaitMain
import prayer.schedule.justAfterMidnight
import prayer.schedule.mecca
import prayer.schedule.prayerTimesRepository
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import kotlin.math.abs

/** Hands the widget's entry point the repository, as the application's singleton component does. */
class WidgetTestApp : Application(), GeneratedComponentManager<Any>, androidx.work.Configuration.Provider {
    /**
     * The field must be assigned before any widget is created; reading a lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var repository: PrayerTimesRepository
    // The widget's first instance enqueues its workers, as the application lets WorkManager start on demand.
    override val workManagerConfiguration get() = androidx.work.Configuration.Builder().build()
    /**
     * The component reads the field each time prayerTimesRepository() is called, so the widget
     * sees whatever repository was assigned most recently.
     */
    override fun generatedComponent(): Any = object : PrayerTimesWidget.WidgetEntryPoint, GeneratedComponent {
        override fun prayerTimesRepository() = repository
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetTestApp::class)
class PrayerTimesWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<WidgetTestApp>()
    private val db = Room.inMemoryDatabaseBuilder(app, BraverixDatabase::class.java).build()
    private val savedZone = justAfterMidnight()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * This pattern, formatted in the default locale, is what the Gregorian date label is compared
     * against.
     */
    private val day = DateTimeFormatter.ofPattern("EEE, MMM d")

    @After
    fun zone() = TimeZone.setDefault(savedZone)

    /**
     * Reads a text from the widget's latest rendered view; !! fails the test if that view id is
     * missing from the layout.
     */
    private fun text(widgetId: Int, viewId: Int) = widgets.getViewFor(widgetId).findViewById<TextView>(viewId)!!.text.toString()

    @Test
    fun theWidgetShowsTodaysTimesWithTheOffsetsTheNextPrayerAndItsErrors() = runBlocking {
        // TunedTimes(fajr = 2) shifts only Fajr by two minutes; the later expectations add those
        // minutes to Fajr alone.
        app.repository = prayerTimesRepository(app, db, null, TunedTimes(fajr = 2))
        val id = widgets.createWidget(PrayerTimesWidget::class.java, R.layout.widget_layout)
        // With no location saved yet, the widget shows its unset city text and a retry prompt.
        awaitMain { text(id, R.id.text_city) == "Location not set" }
        assertEquals("Tap to retry", text(id, R.id.text_next_prayer))

        // A prayer time reached refreshes the widget through the update receiver.
        app.repository.saveLocation(mecca)
        // The explicit intent targets WidgetUpdateReceiver with the prayer-time action, the same
        // path a reached prayer time takes.
        app.sendBroadcast(Intent(app, WidgetUpdateReceiver::class.java).setAction("com.braverix.app.UPDATE_WIDGET_AT_PRAYER_TIME"))
        awaitMain { text(id, R.id.text_city) == "Mecca" }
        // The times are fetched through the same repository with its current method setting, so
        // the expected values use the same data the widget used.
        val times = app.repository.fetchPrayerTimes(mecca, method = app.repository.settingsFlow.first()).getOrThrow()
        // The offset is applied here, so a fetched "04:10" is expected as "04:12"; LocalTime's
        // toString gives "HH:mm" when seconds are zero.
        val fajr = LocalTime.parse(times.fajr).plusMinutes(2)
        assertEquals("${times.hijriDate!!.day} ${times.hijriDate!!.monthName}", text(id, R.id.text_hijri))
        assertEquals(LocalDate.now().format(day), text(id, R.id.text_greg_date))
        // Because the clock is just past midnight, the next prayer is Fajr.
        assertEquals("Until Fajr", text(id, R.id.text_next_prayer))
        val (hours, minutes) = text(id, R.id.text_countdown).split(":").map { it.toLong() }
        // The countdown "H:MM" is turned into minutes and compared with the minutes left until the
        // shifted Fajr; "3:05" gives 185 and passes against 184 to 186, which allows for the
        // minute ticking over.
        assertTrue(abs(hours * 60 + minutes - ChronoUnit.MINUTES.between(LocalDateTime.now(), fajr.atDate(LocalDate.now()))) <= 1)
        // Sunrise is shown without an offset.
        assertEquals("Shuruq · ${times.sunrise}", text(id, R.id.text_sunrise))
        // Only Fajr carries the offset; the other four labels must equal the fetched strings.
        assertEquals(listOf(fajr.toString(), times.dhuhr, times.asr, times.maghrib, times.isha),
            listOf(R.id.text_fajr, R.id.text_dhuhr, R.id.text_asr, R.id.text_maghrib, R.id.text_isha).map { text(id, it) })

        // A tap opens the app.
        widgets.getViewFor(id).findViewById<View>(R.id.branding_root)!!.performClick()
        // The shadow application records the started intent, so its component shows which activity
        // the tap opened.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // An hour after Isha the widget switches to tomorrow.
        app.sendBroadcast(Intent(app, WidgetUpdateReceiver::class.java).setAction("com.braverix.app.SWITCH_WIDGET_TO_TOMORROW"))
        // Once the switch broadcast is handled, the date label moves to the next day.
        awaitMain { text(id, R.id.text_greg_date) == LocalDate.now().plusDays(1).format(day) }
    }
}
