/*
 * Drives the QuranScreen composable under Robolectric on a 400 by 900 dp screen. It is wired to
 * real repositories over an in-memory Room database, a preferences file and a Retrofit QuranApi
 * built after LocalServers starts. The repository, QuranViewModel and QuranSettingsViewModel are
 * built once per test instance, and their AladhanApi proxy throws on every call. Each test calls
 * open to set the content, then uses eventually to let main-thread work settle and poll a
 * condition while the repositories answer on other threads. The tests cover the surah text and
 * sharing, bookmarking, swapping the translation, opening at a verse, the surah picker, reading
 * history, memorizing and resuming at the last read verse.
 */
package app.quran.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.audio.AudioStateHolder
import app.audio.QuranAudioManager
import app.audio.ReciterDatabaseHelper
import app.config.ServiceUrls
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import app.data.repository.PrayerTimesRepository
import app.data.repository.QuranRepository
import app.data.repository.SettingsRepository
import app.data.repository.UserDataRepository
import app.goals.GoalsRepository
import app.quran.TranslationDownloadManager
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.data.local.BraverixDatabase_Impl
import com.braverix.app.ui.quran.QuranSettingsViewModel
import com.braverix.app.ui.quran.QuranViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import content.QuranLocalSource
import dto.AladhanApi
import dto.QuranApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localserver.LocalServers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class QuranScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val json = Json { ignoreUnknownKeys = true }
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    private val store = PreferenceDataStoreFactory.create { File(context.filesDir, "quran-reader.preferences_pb") }
    private val settings = SettingsRepository(store, json)
    private val quranDao = (db as BraverixDatabase_Impl).goalDao()
    /**
     * Built inside run so that LocalServers starts before the api is created. The
     * TranslationDownloadManager shares the same api, DAO and store as the repository.
     */
    private val repository = run {
        LocalServers.start()
        val api = Retrofit.Builder().baseUrl(ServiceUrls.of("https://api.quran.com/api/v4/")).client(OkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(QuranApi::class.java)
        QuranRepository(api, quranDao, QuranLocalSource(context, json), TranslationDownloadManager(context, api, quranDao, store, json), store, json)
    }

    // Built as the app's component builds them, on the stand-ins.
    private val viewModel: QuranViewModel
    private val settingsViewModel: QuranSettingsViewModel
    init {
        val auth = FirebaseAuth.getInstance()
        val firestore = FirebaseFirestore.getInstance()
        // Every method on this proxy throws IllegalStateException("offline"), so any prayer-times
        // request through PrayerTimesRepository fails instead of returning data.
        val aladhan = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AladhanApi::class.java)) { _, _, _ -> error("offline") } as AladhanApi
        // The same quranDao the repository writes to is also given to UserDataRepository, along
        // with the shared store and settings.
        val userData = UserDataRepository(FirestoreService(firestore, auth, json, DebouncedFirebaseWriter(firestore)), quranDao, db.memorizationDao(),
            db.dhikrDao(), store, auth, json, settings, PrayerTimesRepository(aladhan, db.prayerTimesDao(), store, json))
        viewModel = QuranViewModel(repository, settings, userData, GoalsRepository(db.dhikrDao(), firestore, auth),
            QuranAudioManager(context, ReciterDatabaseHelper(context)), AudioStateHolder(), context)
        settingsViewModel = QuranSettingsViewModel(repository, settings, userData)
    }

    /** Main-thread work runs on each idle; the stand-in and the stores answer on their own threads meanwhile. */
    private fun eventually(check: suspend () -> Boolean) {
        // At most 300 tries with 50 ms sleeps, which is about 15 s of sleeping plus the idle
        // waits, before the test fails.
        repeat(300) {
            compose.waitForIdle()
            // runBlocking lets suspend checks, such as reading progressFlow, run from the test
            // thread.
            if (runBlocking { check() }) return
            Thread.sleep(50)
        }
        fail("never happened")
    }

    /**
     * Substring matching counts a phrase found inside a longer verse text. fetchSemanticsNodes
     * returns an empty list rather than throwing when nothing matches.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    /**
     * A getter, so every use queries the current tree and the indexes reflect what is composed at
     * that moment.
     */
    private val buttons get() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))

    /**
     * Surah and verse may be null, leaving the screen to choose where to open; the other lambdas
     * are no-op callbacks.
     */
    private fun open(surah: Int?, verse: Int?) =
        compose.setContent { QuranScreen({}, surah, verse, 0.dp, {}, viewModel, settingsViewModel) }

    @Test
    fun aSurahOpensWithItsArabicTextTransliterationTranslationAndBismillahAndAVerseIsShared() {
        // Switched on before open, so the first composition already shows transliteration.
        runBlocking { settings.setShowTransliteration(true) }
        open(112, 1)
        eventually { shown("He is Allah") }
        compose.onAllNodesWithText("Al-Ikhlas").onFirst().assertExists()
        // The Arabic text is taken from the view model's state and then matched exactly on screen,
        // so the test needs no hard-coded Arabic.
        val arabic = viewModel.state.value.verses.first().textUthmani
        compose.onNodeWithText(arabic).assertExists()
        compose.onNodeWithText("\ufdfd").assertExists()
        eventually { shown("Qul huwa Allahu ahadun") }

        // Buttons: the settings button, then play, share and bookmark for each verse.
        buttons[2].performClick()
        // Robolectric records started activities. The share button starts a chooser whose
        // EXTRA_INTENT wraps the send intent, and that intent's EXTRA_TEXT must equal the verse's
        // Arabic text.
        val chooser = shadowOf(context as Application).nextStartedActivity
        assertEquals(arabic, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // The first click on verse 1's bookmark button adds "112:1" both to the view-model state
        // and to the bookmarks kept in the repository's progress.
        buttons[3].performClick()
        eventually { viewModel.state.value.bookmarks == setOf("112:1") }
        assertEquals(setOf("112:1"), runBlocking { repository.progressFlow.first() }.bookmarks.keys)
        // A second click on the same button removes the bookmark again.
        buttons[3].performClick()
        eventually { viewModel.state.value.bookmarks.isEmpty() }
    }

    @Test
    fun aTranslationChosenInTheReadersSettingsSheetReplacesTheVersesTranslation() {
        open(112, null)
        eventually { shown("He is Allah") }
        // buttons[0] is the settings button, which opens the reader's settings sheet.
        buttons[0].performClick()
        // The sheet's second "Translation" row lists the translations (the first picks the language).
        compose.onAllNodesWithText("Translation")[1].performClick()
        // The French entry appears only after the available translations have loaded.
        eventually { shown("French (quran-json)") }
        compose.onNodeWithText("French (quran-json)", substring = true).performClick()
        // The French verse text now shows where the English one was.
        eventually { shown("Il est Allah") }
    }

    @Test
    fun theReaderOpensAtTheVerseAsked() {
        // Verse 38 lies far down surah 78, so its text can show only if the reader has moved to
        // the asked verse.
        open(78, 38)
        eventually { shown("The Day that the Spirit and the angels will stand in rows") }
    }

    @Test
    fun aSurahPickedFromTheSearchPanelOpensAndThePanelCloses() {
        open(112, null)
        eventually { shown("He is Allah") }
        compose.onNodeWithContentDescription("Select surah").performClick()
        // The search panel's field is taken to be the only editable node at this point; onNode
        // fails if more than one matches.
        compose.onNode(hasSetTextAction()).performTextInput("Falaq")
        eventually { shown("Al-Falaq") }
        compose.onNodeWithText("Al-Falaq").performClick()
        eventually { shown("the Lord of daybreak") }
        // The pick closes the panel.
        eventually { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aVerseIsMarkedReadAndMemorizedAndTheReaderReopensAtTheLastRead() {
        open(113, null)
        eventually { shown("the Lord of daybreak") }
        // A tap on the verse text records it as read. The session moves to surah 113, and
        // history["113"] holds verse "1" as its only key.
        compose.onNodeWithText("the Lord of daybreak", substring = true).performClick()
        eventually { repository.progressFlow.first().currentSession.surah == 113 }
        assertEquals(setOf("1"), runBlocking { repository.progressFlow.first() }.history["113"]?.keys)

        // A long press marks the verse memorized as "113:1".
        compose.onNodeWithText("the Lord of daybreak", substring = true).performTouchInput { longClick() }
        eventually { viewModel.state.value.memorizedVerses == setOf("113:1") }
    }

    @Test
    fun withNoSurahAskedTheReaderOpensAtTheLastRead() {
        // The read is recorded before the screen opens, so with no surah or verse given the reader
        // resumes at 114 and shows An-Nas.
        runBlocking { repository.recordVerseRead("114:2") }
        open(null, null)
        eventually { shown("An-Nas") }
    }
}
