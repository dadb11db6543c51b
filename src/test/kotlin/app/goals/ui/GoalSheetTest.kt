/*
 * Tests the goal creation sheet and the goal card's tab-dependent actions by recording the
 * callbacks they fire. The sheet test picks a verse preset and a duration, then checks the four
 * values handed to the create callback and that the sheet closed once. The card test flips the tab
 * index in state between clicks, so one composed card exposes both its active-tab and archived-tab
 * actions.
 */
package app.goals.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoalSheetTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aVersePresetCreatesAQuranReadingGoalInVerses() {
        val created = mutableListOf<List<Any?>>()
        var closed = 0
        // Each created goal is stored as [title, type, target, unit]; type and unit arrive as
        // strings.
        rule.setContent { GoalsBottomSheets(true, { closed++ }) { title, type, target, unit -> created += listOf(title, type, target, unit) } }
        rule.onNodeWithText("Verses").performScrollTo().performClick()
        rule.onNodeWithText("1 year").performScrollTo().performClick()
        rule.onNode(hasText("Create Goal") and hasClickAction()).performScrollTo().performClick()
        // Verses with the 1 year option yields title "18 Verses", type QURAN_READING, target 18
        // and unit VERSES.
        assertEquals(listOf(listOf("18 Verses", "QURAN_READING", 18, "VERSES")), created)
        // Submitting also dismisses the sheet, exactly once.
        assertEquals(1, closed)
    }

    @Test
    fun theActiveTabCardArchivesAndTheArchivedTabCardRestores() {
        val calls = mutableListOf<String>()
        val goal = testGoal("g", null).asItem()
        val tab = mutableIntStateOf(0)
        rule.setContent {
            // The card reads showTabs from the state, so changing tab.intValue below recomposes
            // the same card with the other tab's actions.
            GoalCard(goal, { calls += "edit" }, { calls += "details" }, { calls += "archive" }, { calls += "restore" }, { calls += "delete" }, showTabs = tab.intValue)
        }
        rule.onNodeWithContentDescription("Archive").performClick()
        rule.onNodeWithText("Delete").performClick()
        // On tab index 2 the card offers Restore in place of Archive.
        tab.intValue = 2
        rule.onNodeWithContentDescription("Restore").performClick()
        // The recorded order shows that each click fired only its own callback.
        assertEquals(listOf("archive", "delete", "restore"), calls)
    }
}
