/*
 * Runs the goal screens on a real GoalsViewModel over a signed-out GoalsRepository, backed by an
 * in-memory Room database. Each test drives the UI or the model and then waits, up to 60 s, for
 * text or for the stored status, since writes reach the UI asynchronously. The tests cover
 * creating a goal from the planner, recording progress in the details dialog until completion,
 * archiving and restoring through the model, and deleting from a goal card.
 */
package app.goals.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.goal.Goal
import app.goal.GoalStatus
import app.goals.GoalsRepository
import app.theme.ColorPalettes.LocalColors
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.ui.goals.GoalsViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoalsJobsTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * JUnit builds a new test class instance for each test, so each test gets its own empty
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BraverixDatabase::class.java).build()

    // As the app's component builds it (SingletonProvider 39 and 4), signed out.
    private val repository = GoalsRepository(db.dhikrDao(), FirebaseFirestore.getInstance(), FirebaseAuth.getInstance().apply { signOut() })

    @Test
    fun aGoalCreatedFromThePlannerIsListedForToday() {
        val model = GoalsViewModel(repository)
        // The three empty lambdas leave the screen's other callbacks unused here.
        rule.setContent { showGoalsScreen({}, {}, {}, model) }
        rule.onAllNodesWithContentDescription("Create Goal")[0].performClick()
        rule.onNode(hasText("Create Goal") and hasClickAction()).performScrollTo().performClick()
        rule.waitUntil(60_000) { rule.onAllNodesWithText("TODAY (1)").fetchSemanticsNodes().isNotEmpty() }
        // The goal the planner creates by default shows as "100 Pages", exactly once.
        assertEquals(1, rule.onAllNodesWithText("100 Pages").fetchSemanticsNodes().size)
    }

    @Test
    fun theDetailsRecordProgressUntilTheGoalCompletesThenItIsArchivedAndRestored() {
        val model = GoalsViewModel(repository)
        // Created directly through the repository with target 2, so two records complete it.
        val id = runBlocking { repository.createGoal(testGoal("", null, target = 2))!! }
        // Lets composition settle first, then reads the stored status from Room rather than from
        // the UI.
        fun status() = rule.waitForIdle().let { runBlocking { repository.getGoalById(id)!!.status } }
        // Selecting the id before setContent makes GoalDialogs open the details for this goal.
        model.selectedGoalId.value = id
        rule.setContent { GoalDialogs(model) }
        rule.waitUntil(60_000) { rule.onAllNodesWithText("Record + 1").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Record + 1").performClick()
        // One record against a target of 2: 1 / 2 = 50%.
        rule.waitUntil(60_000) { rule.onAllNodesWithText("Progress: 1 / 2 (50%)").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Record + 1").performClick()
        // The second record reaches the target of 2, so the goal is shown as completed.
        rule.waitUntil(60_000) { rule.onAllNodesWithText("Status: completed").fetchSemanticsNodes().isNotEmpty() }
        // The item is built from a fresh testGoal that carries only the stored id, not the goal
        // loaded from Room.
        model.archiveGoal(testGoal(id, null).asItem())
        rule.waitUntil(60_000) { status() == GoalStatus.ARCHIVED }
        model.restoreGoal(testGoal(id, null).asItem())
        rule.waitUntil(60_000) { status() == GoalStatus.ACTIVE }
    }

    @Test
    fun aGoalDeletedFromItsCardLeavesTheListAndRoom() {
        val model = GoalsViewModel(repository)
        val id = runBlocking { repository.createGoal(testGoal("", null))!! }
        rule.setContent {
            val none = remember { mutableStateOf(emptyList<Goal>()) }
            // GoalsTabsContent returns content that takes padding and is invoked at once. Only the
            // first list comes from the model; the other two stay empty, and tab 0 is shown.
            GoalsTabsContent(LocalColors.current, model.dailyGoals.collectAsState(), none, none, remember { mutableIntStateOf(0) },
                listOf("Active", "Completed", "Archived"), {}, model)(PaddingValues())
        }
        // The card's Delete appears once the model's daily list has loaded the goal.
        rule.waitUntil(60_000) { rule.onAllNodesWithText("Delete").fetchSemanticsNodes().isNotEmpty() }
        // No progress against the default target of 10. The text is looked up in the unmerged tree
        // because the card merges its children's semantics.
        rule.onNodeWithText("0 / 10", useUnmergedTree = true).assertExists()
        rule.onNodeWithText("0 days").assertExists()
        rule.onNodeWithText("Delete").performClick()
        rule.waitUntil(60_000) { rule.onAllNodesWithText("Delete").fetchSemanticsNodes().isEmpty() }
        // The card is gone from the list, and the goal is also gone from Room.
        assertEquals(null, runBlocking { repository.getGoalById(id) })
    }
}
