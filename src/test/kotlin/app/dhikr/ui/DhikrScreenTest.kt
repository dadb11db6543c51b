/*
 * Drives the dhikr category screen and its view model through Compose UI tests under Robolectric.
 * The view model is built over an in-memory Room database, a preferences DataStore and a
 * prayer-times service that throws on every call. Taps on the screen and direct onAction calls
 * reach the same view model, and the sessions property reads back the rows saved to the database.
 * Each test therefore checks both the screen state and the stored sessions. Rows may appear after
 * an action returns, so the tests poll with waitUntil before asserting on them.
 */
package app.dhikr.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import app.data.repository.PrayerTimesRepository
import app.data.repository.SettingsRepository
import app.data.repository.UserDataRepository
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.ui.dhikr.DhikrViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dhikr.Increment
import dhikr.SkipItem
import dto.AladhanApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class DhikrScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    /**
     * A getter, so each read queries the database afresh. Rows become (dhikr id, total count,
     * completed) triples, compared as a set so row order doesn't matter.
     */
    private val sessions get() = runBlocking { db.memorizationDao().getAllDhikrSessions() }.map { Triple(it.dhikrId, it.totalCount, it.completed) }.toSet()

    // Built as the app's component builds it, over an in-memory Room database and a file DataStore.
    private val viewModel = run {
        val json = Json { ignoreUnknownKeys = true }
        val auth = FirebaseAuth.getInstance()
        val firestore = FirebaseFirestore.getInstance()
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "dhikr.preferences_pb") }
        // Any call to the prayer-times service throws, keeping the test offline.
        val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AladhanApi::class.java)) { _, _, _ -> error("offline") } as AladhanApi
        DhikrViewModel(UserDataRepository(FirestoreService(firestore, auth, json, DebouncedFirebaseWriter(firestore)), db.goalDao(),
            db.memorizationDao(), db.dhikrDao(), store, auth, json, SettingsRepository(store, json), PrayerTimesRepository(api, db.prayerTimesDao(), store, json)))
    }

    @Test
    fun countsAnItemToItsTargetResetsSkipsAndSavesTheProgress() {
        // The screen loads the morning_adhkar category itself; its back callback does nothing.
        rule.setContent { DhikrScreen("morning_adhkar", {}, viewModel) }
        rule.onNodeWithText("Morning Adhkar").assertExists()
        // None of the category's five items is done at the start.
        rule.onNodeWithText("0 of 5 completed").assertExists()
        rule.onNodeWithText("We have reached the morning", substring = true).performClick()
        // The opened item's target is 1.
        rule.onNodeWithText("/ 1").assertExists()
        // The counter shows 0; one tap reaches the target of 1.
        rule.onNodeWithText("0").performClick()
        // The target of 1 is reached: the next item opens under the completion card.
        rule.onNodeWithText("Completed! Tap to continue").performClick()
        rule.onNodeWithText("Completed! Tap to continue").assertDoesNotExist()
        // Skip moves past the next item without counting it; the item it lands on has a target of
        // 100.
        rule.onNodeWithContentDescription("Skip").performClick()
        rule.onNodeWithText("/ 100").assertExists()
        // Taps the counter while it shows 0 and then 1, leaving a count of 2.
        repeat(2) { rule.onNodeWithText("$it").performClick() }
        rule.onNodeWithText("Reset").performClick()
        // After Reset the counter shows 0 again, and one more tap leaves 1 counted toward 100.
        rule.onNodeWithText("0").performClick()
        rule.onNodeWithContentDescription("Mute").performClick()
        // Mute flips the sound toggle; the test waits until its description reads Unmute.
        rule.waitUntil(60_000) { rule.onAllNodesWithContentDescription("Unmute").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Back to list").performClick()
        // Only the first item counts as completed; the partly counted one does not.
        rule.onNodeWithText("1 of 5 completed").assertExists()
        rule.onNodeWithContentDescription("Completed").assertExists()
        rule.waitUntil(60_000) { sessions.size == 2 }
        // Two rows: item "1" completed at 1, and item "3" not completed with the 1 left after the
        // reset. The item skipped at zero left no row.
        assertEquals(setOf(Triple("1", 1, true), Triple("3", 1, false)), sessions)
        // Opened again, the category shows the item completed today as done.
        viewModel.onAction(LoadCategory("morning_adhkar"))
        // Reloading reads today's sessions back, so the first item shows as done again.
        rule.waitUntil(60_000) { rule.onAllNodesWithText("1 of 5 completed").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSkipWithNoItemOpenOpensTheFirstAndRecordsNothing() {
        viewModel.onAction(LoadCategory("after_prayer"))
        // SkipItem with no item selected opens the first item instead of skipping one.
        viewModel.onAction(SkipItem)
        val state = viewModel.uiState.value
        // Index 0 is open, nothing is completed and no session counts for today.
        assertEquals(Triple(0, emptySet<Int>(), 0), Triple(state.selectedItemIndex, state.completedIndices, state.todaySessionCount))
    }

    @Test
    fun aSkippedItemIsSavedAsNotCompleted() {
        viewModel.onAction(LoadCategory("after_prayer"))
        viewModel.onAction(SelectItem(0))
        viewModel.onAction(Increment)
        // One count on the first after-prayer item, then a skip before its target is reached.
        viewModel.onAction(SkipItem)
        // A skip never marks the item completed.
        assertEquals(emptySet<Int>(), viewModel.uiState.value.completedIndices)
        rule.waitUntil(60_000) { sessions.isNotEmpty() }
        // The skip saved the partial count of 1 as a not-completed session for ap_1.
        assertEquals(setOf(Triple("ap_1", 1, false)), sessions)
    }
}
