/*
 * Drives TranslationDownloadScaffold with a TranslationDownloadViewModel whose QuranRepository and
 * downloadManager share one TranslationDownloadManager. Because of that, the status the test reads
 * is the one the screen updates. Languages are listed first: tapping one shows its translations,
 * tapping a translation starts a full download, and a Delete button removes it. eventually polls a
 * plain check with long enough limits for a whole translation to be fetched.
 */
package app.quran.ui

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.config.ServiceUrls
import app.data.repository.QuranRepository
import app.quran.TranslationDownloadManager
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.data.local.BraverixDatabase_Impl
import com.braverix.app.ui.quran.TranslationDownloadViewModel
import content.QuranLocalSource
import dto.QuranApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localserver.LocalServers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TranslationDownloadScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val json = Json { ignoreUnknownKeys = true }
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    private val store = PreferenceDataStoreFactory.create { File(context.filesDir, "translation-downloads.preferences_pb") }

    // Built as the app's component builds it, on the web service stand-in.
    private val viewModel = run {
        LocalServers.start()
        val api = Retrofit.Builder().baseUrl(ServiceUrls.of("https://api.quran.com/api/v4/")).client(OkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(QuranApi::class.java)
        val quranDao = (db as BraverixDatabase_Impl).goalDao()
        // The same manager instance goes to both the repository and the view model.
        val manager = TranslationDownloadManager(context, api, quranDao, store, json)
        TranslationDownloadViewModel(QuranRepository(api, quranDao, QuranLocalSource(context, json), manager, store, json), manager)
    }

    /** Main-thread work runs on each idle; downloads go on in their own threads meanwhile. */
    private fun eventually(check: () -> Boolean) {
        // 1200 tries with 100 ms sleeps come to 120 s, the same limit the manager test gives a
        // full download.
        repeat(1200) {
            compose.waitForIdle()
            if (check()) return
            Thread.sleep(100)
        }
        fail("never shown")
    }

    /**
     * Exact whole-text matching, so "0 translations" is not found inside "10 translations".
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aTranslationIsDownloadedFromItsLanguageListAndDeleted() {
        compose.setContent { TranslationDownloadScaffold({}, viewModel) }
        eventually { shown("english") }
        // Tapping the language header shows that language's translations.
        compose.onNodeWithText("english").performClick()
        compose.onNodeWithText("English (quran-json)").performClick()
        // The whole translation is fetched; then it moves to the downloaded list with its delete button.
        eventually { runBlocking { viewModel.downloadManager.getDownloadStatus(131)?.isComplete == true } }
        eventually { compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().isNotEmpty() }
        // The counter reflects the one downloaded translation.
        compose.onNodeWithText("1 translations").assertExists()
        compose.onNodeWithContentDescription("Delete").performClick()
        // After the delete, the count drops to zero.
        eventually { shown("0 translations") }
    }

    @Test
    fun theSearchKeepsOnlyTheLanguagesWithAMatchingTranslation() {
        compose.setContent { TranslationDownloadScaffold({}, viewModel) }
        eventually { shown("english") }
        compose.onNode(hasSetTextAction()).performTextInput("French")
        // Searching "French" keeps the french language and drops english, which has no matching
        // translation.
        eventually { shown("french") && !shown("english") }
    }
}
