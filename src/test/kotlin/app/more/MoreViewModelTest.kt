/*
 * Tests MoreViewModel directly against a file-backed SettingsRepository. Dark mode is toggled on
 * and off, and the saved theme is polled until it reads "dark" and then "light". The language is
 * set by its supported entry and read back by code. After each test the app locale is set back to
 * the default.
 */
package app.more

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import app.data.repository.SettingsRepository
import com.braverix.app.more.SupportedLanguages
import com.braverix.app.ui.more.MoreViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MoreViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(context.filesDir, "more.preferences_pb") }, Json)
    private val firestore = FirebaseFirestore.getInstance()

    // As SingletonProvider case 6 builds it.
    private val viewModel = MoreViewModel(
        settings,
        FirestoreService(firestore, FirebaseAuth.getInstance(), Json, DebouncedFirebaseWriter(firestore)),
        FirebaseAuth.getInstance(),
    )

    // The chosen app locale outlives the test: later tests run in English.
    @After
    fun backToEnglish() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    /**
     * Blocks for the flow's current first value.
     */
    private fun read(flow: Flow<String?>) = runBlocking { flow.first() }

    // DataStore runs an edit's block on the caller's dispatcher, the main looper here: it is run while waiting.
    private fun settle(done: () -> Boolean) {
        // Up to 300 polls with 10 ms sleeps, about 3 s plus looper work, before the test fails.
        repeat(300) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(10) }
        fail("not saved")
    }

    @Test
    fun darkModeIsSavedAsDarkOrLightAndTheLanguageByItsCode() {
        // true saves "dark" and false saves "light", each confirmed before the next toggle.
        viewModel.toggleDarkMode(true)
        settle { read(settings.themeMode) == "dark" }
        viewModel.toggleDarkMode(false)
        settle { read(settings.themeMode) == "light" }

        // first throws if no supported language has code "ar". setLanguage suspends, so it is
        // called inside runBlocking.
        runBlocking { viewModel.setLanguage(SupportedLanguages.all.first { it.code == "ar" }) }
        // Read straight after the call returns with no settle loop, so the saved code must already
        // be visible by then.
        assertEquals("ar", read(settings.language))
    }
}
