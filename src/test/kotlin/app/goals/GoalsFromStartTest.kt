/*
 * Drives the launched MainActivity from home into the goals feature and then the Deen hub,
 * asserting on visible text at each step. A goal is created from the planner and shows under
 * Today. The manage screen then lists it, and a second goal created there raises the Delete count
 * to two. Two Back presses leave goals, and a memorisation session's verse count is checked as
 * verses are marked and the session continues.
 */
package app.goals

import app.waitForText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.braverix.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp")
class GoalsFromStartTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun homeOpensThePlannerAndTheGoalsListAndTheDeenHubAMemorizationSession() {
        // Started before the activity is launched, as the other from-start test also does.
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Goals")
            rule.onNodeWithText("Goals").performScrollTo().performClick()
            rule.waitForText("Goal Planner")
            // The first Create Goal icon opens the sheet. The next line's text matcher skips
            // icons, which carry the words only as content description, and so clicks the sheet's
            // button that submits the default goal.
            rule.onAllNodesWithContentDescription("Create Goal")[0].performClick()
            rule.onNode(hasText("Create Goal") and hasClickAction()).performScrollTo().performClick()
            // After one creation, the Today section counts exactly one goal.
            rule.waitForText("TODAY (1)")
            rule.onNodeWithContentDescription("Manage Goals").performClick()
            rule.waitForText("Archived")
            rule.waitForText("Delete")
            rule.onNodeWithContentDescription("Create Goal").performClick()
            rule.onNode(hasText("Create Goal") and hasClickAction()).performScrollTo().performClick()
            // Each listed goal has its own Delete, so two buttons prove the second goal arrived;
            // the wait allows up to 60 s because the list updates asynchronously.
            rule.waitUntil(60_000) { rule.onAllNodesWithText("Delete").fetchSemanticsNodes().size == 2 }
            rule.onNodeWithContentDescription("Back").performClick()
            // Two Backs: one from Manage Goals to the planner, one from the planner to the screen
            // with the Deen tab.
            rule.onNodeWithContentDescription("Back").performClick()
            rule.onNodeWithText("Deen").performClick()
            rule.waitForText("Memorise")
            rule.onNodeWithText("Memorise").performClick()
            // The session starts at 5 verses; marking one memorised brings it to 4, and continuing
            // shows 5 again.
            rule.waitForText("Session in progress: 5 verses")
            rule.onNodeWithText("Mark as Memorized").performClick()
            rule.waitForText("Session in progress: 4 verses")
            rule.onNodeWithText("Continue Session").performClick()
            rule.waitForText("Session in progress: 5 verses")
        }
    }
}
