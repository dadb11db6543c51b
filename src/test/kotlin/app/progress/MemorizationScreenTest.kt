/*
 * Tests the memorization screen in two ways. First it is composed directly with a state of three
 * verses and lambdas that record which verses are opened and how many are marked. Then it runs
 * through MemorizationRoute on an in-memory database and the offline Quran repository. The route
 * test stores seven verses for page 1 and marks 1:1 memorized. It expects marking to save the
 * first verse not yet memorized.
 */
package app.progress

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.braverix.app.data.local.BraverixDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import java.io.File
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.data.repository.offlineQuranRepository
import app.domain.model.Verse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemorizationScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aSessionOpensItsFirstVerseMarksOneMemorizedAndShowsTheFigures() {
        // Held in mutableStateOf so the test can later empty the list and have the screen
        // recompose.
        val verses = mutableStateOf((1..3).map { Verse(it, "1:$it", it, "text $it") })
        val opened = mutableListOf<String>()
        var marked = 0
        rule.setContent {
            // The figures come from CardContentItem, separately from the verse list; count 3
            // matches the session text.
            MemorizationScreen(CardContentItem(count = 3, masteredCount = 5, reviewCount = 2), verses, false, {},
                { opened += it.verseKey }, {}, { marked++ })
        }
        rule.onNodeWithText("Session in progress: 3 verses").assertExists()
        rule.onNodeWithText("Mastered").assertExists()
        // Verse keys are shown, so 1:2 shows the list renders more than its first verse.
        rule.onNodeWithText("1:2").assertExists()
        rule.onNodeWithText("Start Session").performClick()
        rule.onNodeWithText("Mark as Memorized").performClick()
        // Start Session opened the first verse, 1:1, and the marking lambda ran once.
        assertEquals(listOf("1:1"), opened)
        assertEquals(1, marked)
        // Emptying the verses switches the screen to its start prompt, while Continue Session is
        // still offered.
        verses.value = emptyList()
        rule.onNodeWithText("Start a memorization session").assertExists()
        rule.onNodeWithText("Continue Session").assertExists()
    }

    @Test
    fun theRouteBringsTheVersesNotMemorizedAndMarksTheFirstInTheTable() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "memorization.preferences_pb") }
        val json = Json { ignoreUnknownKeys = true }
        val repository = offlineQuranRepository(context, db, store, json)
        val local = repository.quranDataLoader
        runBlocking {
            local.savePageText(1, "131", (1..7).map { Verse(it, "1:$it", it, "text $it") })
            // 1:1 is memorized before composing, so the route lists verses from 1:2 onward.
            repository.toggleMemorization("1:1")
        }
        rule.setContent { MemorizationRoute(repository, {}, {}) }
        rule.waitUntil(60_000) { rule.onAllNodesWithText("Session in progress: 5 verses").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("1:3").assertExists()
        rule.onNodeWithText("Mark as Memorized").performClick()
        rule.waitUntil(60_000) { rule.onAllNodesWithText("Session in progress: 4 verses").fetchSemanticsNodes().isNotEmpty() }
        // Read back from the goal table: 1:1 from the setup, then 1:2, the first verse that was
        // left.
        assertEquals(listOf("1:1", "1:2"), runBlocking { db.goalDao().getMemorizedVerses() }.map { it.verseKey })
    }
}
