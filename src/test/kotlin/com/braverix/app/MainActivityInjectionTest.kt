/*
 * Builds MainActivity twice through Robolectric's full setup() lifecycle. It checks that the
 * injected repository and service are the same objects in both activities. It then asks the first
 * activity's ViewModelProvider for each of fifteen Hilt view model classes and checks that each
 * instance has exactly the class it asked for.
 */
package com.braverix.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braverix.app.ui.auth.AuthViewModel
import com.braverix.app.ui.dhikr.DhikrViewModel
import com.braverix.app.ui.dua.DuaViewModel
import com.braverix.app.ui.goals.GoalsViewModel
import com.braverix.app.ui.more.MoreViewModel
import com.braverix.app.ui.permissions.PermissionsViewModel
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import com.braverix.app.ui.quran.QuranSettingsViewModel
import com.braverix.app.ui.quran.QuranViewModel
import com.braverix.app.ui.quran.TranslationDownloadViewModel
import com.braverix.app.ui.quran.mushaf.MushafViewModel
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import com.braverix.app.ui.settings.LinkedDevicesViewModel
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import com.braverix.app.ui.settings.OfflineDataViewModel
import localserver.LocalServers
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityInjectionTest {
    @Test
    fun theActivityIsInjectedAndItsFactoryBuildsEveryHiltViewModel() {
        // The local servers are started before either activity is built.
        LocalServers.start()
        // setup() drives the activity through create, start and resume, so field injection has
        // already happened when get() returns.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The repositories come from the singleton component: a second activity gets the same ones.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(activity.quranRepository, second.quranRepository)
        assertSame(activity.prayerSetupService, second.prayerSetupService)

        // hiltViewModel() asks the activity's default factory, which is Hilt's.
        val provider = ViewModelProvider(activity)
        // assertSame on the class compares exact classes, so an instance of a subclass or of
        // another class would fail.
        listOf<Class<out ViewModel>>(
            AdhanClockSettingsViewModel::class.java, AuthViewModel::class.java, DhikrViewModel::class.java,
            DuaViewModel::class.java, GoalsViewModel::class.java, LinkedDevicesViewModel::class.java,
            MoreViewModel::class.java, MosqueSettingsViewModel::class.java, MushafViewModel::class.java,
            OfflineDataViewModel::class.java, PermissionsViewModel::class.java, PrayerTimesViewModel::class.java,
            QuranSettingsViewModel::class.java, QuranViewModel::class.java, TranslationDownloadViewModel::class.java
        ).forEach { assertSame(it, provider[it].javaClass) }
    }
}
