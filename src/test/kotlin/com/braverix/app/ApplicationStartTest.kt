/*
 * Checks the application from the manifest as Robolectric starts it. It looks for three
 * notification channels, checks that the widget's Hilt entry point returns a singleton repository,
 * and checks that WorkManager's configuration carries the injected worker factory, which must
 * build MidnightRefreshWorker.
 */
package com.braverix.app

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import com.braverix.app.widget.PrayerTimesWidget
import com.braverix.app.worker.MidnightRefreshWorker
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    @Test
    fun theManifestApplicationStartsInjectedAndBuildsWorkersThroughHilt() {
        val app = ApplicationProvider.getApplicationContext<BraverixApplication>()
        // Channels are compared by id; containsAll lets the app create more channels than these
        // three.
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        assertTrue(channels.containsAll(listOf("prayer_notifications", "goal_notifications", "adhan_notifications")))

        // The widget's entry point reaches the singleton component that the application holds.
        val entryPoint = EntryPointAccessors.fromApplication(app, PrayerTimesWidget.WidgetEntryPoint::class.java)
        // Two calls returning the same object show that the repository comes from the
        // application's singleton component, not a fresh instance each time.
        assertSame(entryPoint.prayerTimesRepository(), entryPoint.prayerTimesRepository())

        // WorkManager starts on demand with the application's configuration: the injected Hilt factory,
        // which builds the workers.
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
        // Building through that factory must return exactly MidnightRefreshWorker; the class
        // comparison rules out any other worker type.
        val worker = TestListenableWorkerBuilder.from(app, MidnightRefreshWorker::class.java)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).build()
        assertEquals(MidnightRefreshWorker::class.java, worker.javaClass)
    }
}
