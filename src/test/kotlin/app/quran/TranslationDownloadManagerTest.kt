/*
 * Exercises TranslationDownloadManager end to end for translation 131, using an in-memory Room
 * database and a preferences file. manager() starts LocalServers, builds a Retrofit QuranApi and
 * hands it to the manager together with the DAO, the store and the Json. The single test runs in a
 * fixed order: priority surah, background completion, delete, a delete during a running download,
 * and then a fresh full download. awaitComplete is the wait each phase relies on; it polls
 * getDownloadStatus every 200 ms until isComplete is true and gives up after two minutes.
 */
package app.quran

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.config.ServiceUrls
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.data.local.BraverixDatabase_Impl
import dto.QuranApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import localserver.LocalServers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TranslationDownloadManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * ignoreUnknownKeys lets response fields the DTOs don't declare be skipped instead of failing
     * decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * An in-memory database, so each test instance starts with no stored translations or statuses.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    /**
     * Each test class gives its DataStore its own file name, which keeps its preferences apart
     * from the other classes' stores.
     */
    private val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "downloads.preferences_pb") }

    private fun manager(): TranslationDownloadManager {
        // Called before the Retrofit client is built, each time a manager is made.
        LocalServers.start()
        val api = Retrofit.Builder().baseUrl(ServiceUrls.of("https://api.quran.com/api/v4/")).client(OkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(QuranApi::class.java)
        return TranslationDownloadManager(context, api, (db as BraverixDatabase_Impl).goalDao(), dataStore, json)
    }

    @Test
    fun theSurahBeingReadComesFirstThenTheRestUntilTheTranslationIsCompleteAndDeleted() = runBlocking {
        val manager = manager()
        var done = false
        // The flag is checked straight after the call, so the callback must have run by the time
        // downloadPrioritySurah returns.
        manager.downloadPrioritySurah(131, 112, { done = true })
        assertTrue(done)
        // Only the priority path marks surah 112: the background loop skips it.
        assertTrue(manager.getDownloadStatus(131)!!.isSurahDownloaded(112))
        // Waits for the background loop to fill in every remaining surah.
        awaitComplete(manager, 131)
        // A stored row with non-blank text shows the verses were written through the DAO and not
        // only counted in the status.
        assertTrue(manager.quranDao.getTranslationByVerseAndId(1, 131)!!.text.isNotBlank())

        manager.deleteTranslation(131)
        assertNull(manager.getDownloadStatus(131))
        assertNull(manager.quranDao.getTranslationByVerseAndId(1, 131))

        // Deleting while the background download runs stops it, so the translation doesn't come back.
        assertEquals(131, manager.downloadTranslation(131).getOrThrow()?.id)
        manager.deleteTranslation(131)
        // One second gives a loop that hadn't stopped time to write a status back, which the next
        // assertion would then catch.
        delay(1_000)
        assertNull(manager.getDownloadStatus(131))

        // The download button: the version is recorded and every surah's verses are fetched.
        assertEquals(131, manager.downloadTranslation(131).getOrThrow()?.id)
        awaitComplete(manager, 131)
        // The completed translation is the only id in the downloaded set, even after two earlier
        // downloads of it.
        assertEquals(setOf(131), manager.loadDownloadedSurahIds())
    }

    /**
     * The `!= true` test keeps polling while the status is still null; withTimeout throws
     * TimeoutCancellationException after 120 s.
     */
    private suspend fun awaitComplete(manager: TranslationDownloadManager, translationId: Int) =
        withTimeout(120_000) { while (manager.getDownloadStatus(translationId)?.isComplete != true) delay(200) }
}
