/*
 * Tests the Mushaf screen on its own, composed directly with a MushafViewModel. The view model is
 * built on an in-memory Room database, a file-backed preferences store and a goals repository
 * whose Firebase user is signed out. Each test opens a page with open(), usually waits for a surah
 * header by content description, then acts through the UI. It checks the screen's nodes or the
 * view model's uiState. The screen and the assertions share the one viewModel field, so a change
 * made by a tap is read back from it directly.
 */
package app.pager.ui

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.repository.SettingsRepository
import app.data.repository.loadPagesRead
import app.data.repository.offlineQuranRepository
import app.goal.GoalCategory
import app.goals.GoalsRepository
import app.goals.ui.testGoal
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.ui.quran.mushaf.MushafViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class MushafScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * In memory, so each test instance starts with empty tables.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    /**
     * A file under filesDir whose name keeps it apart from the store used by the memorization
     * test.
     */
    private val store = PreferenceDataStoreFactory.create { File(context.filesDir, "mushaf.preferences_pb") }
    private val json = Json { ignoreUnknownKeys = true }
    private val quranRepository = offlineQuranRepository(context, db, store, json)
    /**
     * signOut() runs before the repository receives the auth instance, so no user is signed in
     * while goals are created and read.
     */
    private val goalsRepository = GoalsRepository(db.dhikrDao(), FirebaseFirestore.getInstance(), FirebaseAuth.getInstance().apply { signOut() })

    // Built as the app's component builds it (SingletonProvider case 8), on the stand-ins.
    private val viewModel = MushafViewModel(quranRepository, SettingsRepository(store, json), goalsRepository)

    /**
     * Composes the screen at the given page with zero padding and empty callbacks. The rule allows
     * setContent only once, so each test calls this once.
     */
    private fun open(page: Int) {
        rule.setContent { MushafScreen(page, 0.dp, {}, {}, viewModel) }
    }

    /**
     * Polls up to 60 seconds for a node described by the given surah name.
     */
    private fun waitFor(description: String) =
        rule.waitUntil(60_000) { rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aPageShowsItsSurahHeaderAndTheLinesOfItsWords() {
        open(1)
        waitFor("Al-Fatihah")
        rule.onNodeWithText("\u0671\u0644\u06e1\u062d\u064e\u0645\u06e1\u062f\u064f", substring = true).assertExists()
        // The title is matched exactly, not as a substring.
        rule.onNodeWithText("\u0627\u0644\u0641\u0627\u062a\u062d\u0629").assertExists()
    }

    @Test
    fun swipingRightToLeftTurnsToTheNextPage() {
        open(1)
        waitFor("Al-Fatihah")
        // The swipe goes to the root. The two waits then check both the new header and the view
        // model's page, so the screen and the state agree.
        rule.onRoot().performTouchInput { swipeLeft() }
        waitFor("Al-Baqarah")
        rule.waitUntil(60_000) { viewModel.uiState.value.currentPage == 2 }
    }

    @Test
    fun theTitleOpensThePagePickerThatGoesToTheChosenPage() {
        open(1)
        waitFor("Al-Fatihah")
        // Tapping the title opens the page picker.
        rule.onNodeWithText("\u0627\u0644\u0641\u0627\u062a\u062d\u0629").performClick()
        // The picker's slider is set to 50 through its SetProgress action rather than dragged, so
        // the value is exact.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(50f) }
        // Matching both the text and a click action picks the clickable node labelled 50.
        rule.onNode(hasText("50") and hasClickAction()).performClick()
        waitFor("Aal-Imran")
        rule.waitUntil(60_000) { viewModel.uiState.value.currentPage == 50 }
    }

    @Test
    fun aPageMarkedReadIsKeptLoadedAgainAndCountedForTheReadingGoal() {
        // A Quran reading goal is created first so there is a goal for the page to count toward;
        // runBlocking makes sure it is saved before the screen opens.
        runBlocking { goalsRepository.createGoal(testGoal("", null).copy(type = GoalCategory.QURAN_READING)) }
        open(3)
        rule.onNodeWithContentDescription("Mark as read").performClick()
        // Checked in this order: the view model's set, then the repository's stored set, then the
        // goal text on screen.
        rule.waitUntil(60_000) { viewModel.uiState.value.pagesRead == setOf(3) }
        rule.waitUntil(60_000) { runBlocking { quranRepository.loadPagesRead() } == setOf(3) }
        // Each try idles Robolectric's main looper, so work posted to it runs before the nodes are
        // read.
        rule.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("Pages read: 1").fetchSemanticsNodes().isNotEmpty() }
        // A second view model on the same repositories stands for reopening the reader, and it
        // must load page 3 from storage.
        val reopened = MushafViewModel(quranRepository, SettingsRepository(store, json), goalsRepository)
        rule.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); reopened.uiState.value.pagesRead == setOf(3) }
    }

    @Test
    fun theBookmarkButtonBookmarksThePageOnScreen() {
        open(7)
        // The bookmark button is the one at the bottom right.
        val button = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().maxBy { it.boundsInRoot.right + it.boundsInRoot.bottom }
        // Clicked by coordinates at its centre on the root, since the node is only known by its
        // bounds.
        rule.onRoot().performTouchInput { click(button.boundsInRoot.center) }
        rule.waitUntil(60_000) { viewModel.uiState.value.bookmarks == setOf(7) }
    }
}
