/*
 * Tests the goal planner screen and the grouping of goals into dated sections. testGoal builds the
 * minimal goal that other test files also use, varying only id, end date, status and target. One
 * test renders GoalPlannerScreen and checks its section headers and the two icon callbacks. The
 * other calls groupGoals directly: it passes a fixed now and a week start, and checks which active
 * goals land in overdue, today, tomorrow and upcoming.
 */
package app.goals.ui

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.goal.Goal
import app.goal.GoalCategory
import app.goal.GoalPriority
import app.goal.GoalProgress
import app.goal.GoalStatus
import app.goal.Recurrence
import app.goal.ReminderSettings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * One day in milliseconds, used to place end dates relative to now.
 */
private const val DAY = 86_400_000L

/**
 * Category DHIKR, priority MEDIUM and title "Goal <id>". A null endDate gives a goal with no due
 * date, which the planner lists under Today.
 */
fun testGoal(id: String, endDate: Long?, status: GoalStatus = GoalStatus.ACTIVE, target: Int = 10) = Goal(
    id, GoalCategory.DHIKR, "Goal $id", null, null, GoalPriority.MEDIUM, status, 0L, 0L, endDate, 0L, target,
    GoalProgress(), Recurrence(), ReminderSettings(), null, completionHistory = emptyList(), milestones = emptyList(),
    achievements = emptyList(), tags = null, color = null, icon = null, isPublic = null, createdBy = null
)

@RunWith(RobolectricTestRunner::class)
class GoalPlannerTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun plannerShowsTheDaySectionsAndItsIconsOpenManageAndCreate() {
        val now = System.currentTimeMillis()
        var managed = 0
        var created = 0
        rule.setContent {
            // The two counters take the manage and create callbacks, so each click below can be
            // checked by the count it raises.
            GoalPlannerScreen(listOf(testGoal("a", null), testGoal("b", now - 2 * DAY)), false, {}, { managed++ }, { created++ })
        }
        rule.onNodeWithText("OVERDUE (1)").assertExists()
        // The statistics row counts the two active goals.
        rule.onNodeWithText("2").assertExists()
        // Goal a, with no due date, sits below the overdue section, so the list is scrolled until
        // it is on screen before the Today header is checked.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Goal a"))
        rule.onNodeWithText("TODAY (1)").assertExists()
        rule.onNodeWithContentDescription("Manage Goals").performClick()
        // The Manage click raises only managed; the pair form checks that created did not move.
        assertEquals(1 to 0, managed to created)
        rule.onNodeWithContentDescription("Create Goal").performClick()
        assertEquals(1 to 1, managed to created)
    }

    @Test
    fun activeGoalsAreGroupedByDueDayAndUpcomingFollowsTheShownWeek() {
        val now = System.currentTimeMillis()
        val goals = listOf(
            testGoal("overdue", now - DAY), testGoal("daily", null), testGoal("today", now),
            testGoal("tomorrow", now + DAY), testGoal("later", now + 3 * DAY), testGoal("next month", now + 30 * DAY),
            testGoal("archived", now, GoalStatus.ARCHIVED), testGoal("done", now, GoalStatus.COMPLETED)
        )
        // Sections are read as List<Any>; each entry is cast to GoalDisplayItem to compare by id,
        // so an entry of any other type fails the test with a cast error.
        fun ids(list: List<Any>) = list.map { (it as GoalDisplayItem).id }
        val thisWeek = groupGoals(goals, now, weekStart(now))
        assertEquals(listOf("overdue"), ids(thisWeek.overdue))
        // Order within Today is not asserted, so the ids are compared as sets; the goal without a
        // due date and the one due now both land here.
        assertEquals(setOf("daily", "today"), ids(thisWeek.today).toSet())
        assertEquals(listOf("tomorrow"), ids(thisWeek.tomorrow))
        // Archived and completed goals appear in no section. The goals at +3 days and +30 days
        // both count as upcoming for the current week.
        assertEquals(listOf("later", "next month"), ids(thisWeek.upcoming))
        // The shown week now starts 14 days after this week's start: the +3-day goal falls before
        // it and leaves upcoming, and the +30-day goal stays.
        val inTwoWeeks = groupGoals(goals, now, Date(weekStart(now).time + 14 * DAY))
        assertEquals(listOf("next month"), ids(inTwoWeeks.upcoming))
    }
}
