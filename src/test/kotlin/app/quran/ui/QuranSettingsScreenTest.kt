/*
 * Checks that choices made in QuranSettingsScreen reach SettingsRepository, and that stored
 * settings are shown when the screen opens. A single QuranSettingsViewModel is built per test
 * instance over a QuranRepository with its TranslationDownloadManager. It also gets a
 * UserDataRepository whose prayer-times API proxy throws on every call. Each choice is made by
 * opening a row and tapping an option, after which eventually polls getSettings until the stored
 * value appears.
 */
package app.quran.ui

import android.content.Context
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.config.ServiceUrls
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import app.data.repository.PrayerTimesRepository
import app.data.repository.QuranRepository
import app.data.repository.SettingsRepository
import app.data.repository.UserDataRepository
import app.quran.TranslationDownloadManager
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.data.local.BraverixDatabase_Impl
import com.braverix.app.ui.quran.QuranSettingsViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import content.QuranLocalSource
import dto.AladhanApi
import dto.QuranApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localserver.LocalServers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QuranSettingsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val json = Json { ignoreUnknownKeys = true }
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    private val store = PreferenceDataStoreFactory.create { File(context.filesDir, "quran-settings.preferences_pb") }
    private val settings = SettingsRepository(store, json)

    // Built as the app's component builds it, on the web service stand-in.
    private val viewModel = run {
        LocalServers.start()
        val api = Retrofit.Builder().baseUrl(ServiceUrls.of("https://api.quran.com/api/v4/")).client(OkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(QuranApi::class.java)
        val quranDao = (db as BraverixDatabase_Impl).goalDao()
        val auth = FirebaseAuth.getInstance()
        val firestore = FirebaseFirestore.getInstance()
        // Any call on this proxy throws IllegalStateException("offline").
        val aladhan = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AladhanApi::class.java)) { _, _, _ -> error("offline") } as AladhanApi
        QuranSettingsViewModel(
            QuranRepository(api, quranDao, QuranLocalSource(context, json), TranslationDownloadManager(context, api, quranDao, store, json), store, json),
            settings,
            UserDataRepository(FirestoreService(firestore, auth, json, DebouncedFirebaseWriter(firestore)), db.goalDao(), db.memorizationDao(), db.dhikrDao(),
                store, auth, json, settings, PrayerTimesRepository(aladhan, db.prayerTimesDao(), store, json))
        )
    }

    /** Main-thread work runs on each idle; the stores write on their own threads meanwhile. */
    private fun eventually(check: suspend () -> Boolean) {
        // At most 100 tries with 50 ms sleeps, which is about 5 s of sleeping plus the idle waits.
        repeat(100) {
            compose.waitForIdle()
            if (runBlocking { check() }) return
            Thread.sleep(50)
        }
        fail("not saved")
    }

    @Test
    fun choicesAreSavedAndShown() {
        var downloadsOpened = false
        // The second lambda only records that opening the downloads screen was asked for.
        compose.setContent { QuranSettingsScreen({}, { downloadsOpened = true }, viewModel) }
        // performScrollTo brings a row that may lie below the visible area into view. The "Large"
        // option is stored as "text-xl".
        compose.onNodeWithText("Arabic font size").performScrollTo().performClick()
        compose.onNodeWithText("Large").performClick()
        eventually { settings.getSettings().fontSize == "text-xl" }
        // After the pick, the row shows the chosen label.
        compose.onNodeWithText("Large").assertExists()

        compose.onNodeWithText("Display mode").performScrollTo().performClick()
        compose.onNodeWithText("Arabic only").performClick()
        eventually { settings.getSettings().displayMode == "arabic-only" }

        // onNode requires exactly one match, so the transliteration switch must be the only
        // toggleable node on the screen.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        eventually { settings.getSettings().showTransliteration }

        compose.onNodeWithText("Reciter").performScrollTo().performClick()
        // The reciter's display name is stored as the id "saad_alghamdi".
        compose.onNodeWithText("Saad Al-Ghamdi").performClick()
        eventually { settings.getSettings().selectedReciter == "saad_alghamdi" }

        // The language row (the first "Translation") takes that language's first translation.
        eventually { viewModel.state.value.availableTranslations.isNotEmpty() }
        compose.onAllNodesWithText("Translation")[0].performScrollTo().performClick()
        compose.onNodeWithText("French").performClick()
        // Choosing a language stores its first translation's id as the string "203".
        eventually { settings.getSettings().selectedTranslation == "203" }

        compose.onNodeWithText("Manage downloads").performScrollTo().performClick()
        assertTrue(downloadsOpened)
    }

    @Test
    fun storedSettingsAreShownOnOpen() {
        // Written before setContent, so the view model has to read them when the screen opens.
        runBlocking { settings.setFontSize("text-2xl"); settings.setDisplayMode("mushaf") }
        compose.setContent { QuranSettingsScreen({}, {}, viewModel) }
        // Waiting for mushaf mode makes sure the stored state has loaded before the labels are
        // checked. "text-2xl" is shown as "Extra large".
        eventually { viewModel.state.value.isMushafMode }
        compose.onNodeWithText("Extra large").performScrollTo().assertExists()
        compose.onNodeWithText("Mushaf").performScrollTo().assertExists()
    }
}
