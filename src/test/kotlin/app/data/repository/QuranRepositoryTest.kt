/*
 * Tests the Quran repository built by offlineQuranRepository, whose web service throws on every
 * call. Every result therefore comes from the in-memory Room database, the preferences store or
 * the local source. One test records verse reads and page-read flags and reads them back. The
 * other seeds a saved page and a stored translation row to see which translation an offline page
 * fetch attaches.
 */
package app.data.repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.domain.model.Translation
import app.domain.model.Verse
import com.braverix.app.data.local.entity.TranslationEntity
import com.braverix.app.data.local.BraverixDatabase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QuranRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    private val store = PreferenceDataStoreFactory.create { File(context.filesDir, "quran.preferences_pb") }
    private val json = Json { ignoreUnknownKeys = true }
    private val repository = offlineQuranRepository(context, db, store, json)

    @Test
    fun readVersesAndPagesAreKeptInTheStoreAndTheDatabase() = runBlocking {
        // Signs out first, so the reads are recorded with no signed-in user.
        FirebaseAuth.getInstance().signOut()
        repository.recordVerseRead("2:255")
        // Reading the same key twice counts twice in the statistics and gives one database row
        // with readCount 2, not two rows.
        repository.recordVerseRead("2:255")
        assertEquals(2, repository.progressFlow.first().statistics.totalVersesRead)
        assertEquals(listOf("2:255" to 2), db.goalDao().getAllReadingProgress().map { it.verseKey to it.readCount })
        val position = repository.getLastReadingPosition()!!
        // The last position comes from the verse key 2:255, and its name has the plain "Surah 2"
        // form.
        assertEquals(Triple(2, 255, "Surah 2"), Triple(position.surah, position.verse, position.surahName))

        repository.setPageRead(true, 5)
        repository.setPageRead(true, 6)
        // Clearing page 5 leaves only page 6 in the stored set.
        repository.setPageRead(false, 5)
        assertEquals(setOf(6), repository.loadPagesRead())
    }

    @Test
    fun offlineAKeptSurahTakesTheChosenTranslationFromTheDatabaseAndNoOtherOne() = runBlocking {
        val english = listOf(Translation(1, "english", "English", "Translation", 131))
        // Saves page 1 under translation key "131" as verses 1:1 and 1:2, each carrying the
        // English translation with id 131.
        repository.quranDataLoader.savePageText(1, "131", (1..2).map { Verse(it, "1:$it", it, "text $it", translations = english) })
        // Only verse 1:1 gets a stored row for translation 203.
        db.goalDao().insertTranslations(listOf(TranslationEntity(verseId = 1, verseKey = "1:1", translationId = 203, text = "Français", language = "french")))

        // Asks for page 1 with translation 203, while the saved page was kept under 131.
        val verses = repository.fetchPageText(1, "203").getOrThrow()
        // Verse 1 shows only the 203 text and verse 2 shows none: the saved English translation is
        // not carried over.
        assertEquals(listOf(listOf("Français"), emptyList()), verses.map { verse -> verse.translations.map { it.text } })
        // The Arabic text still comes from the saved page.
        assertEquals("text 2", verses[1].textUthmani)
    }
}
