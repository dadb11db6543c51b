/*
 * Tests the free tasbih counter screen by itself, with callbacks that record the back press and
 * the chosen category. Taps on the count label raise the count, and Decrease lowers the target.
 * Reaching the target shows a completion overlay. A second test checks that the target cannot go
 * below 1.
 */
package app.dhikr.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class FreeCounterTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun countsToTheTargetCompletesASetAndGoesBack() {
        var back = false
        var category = ""
        rule.setContent { CounterScreen(onBackClick = { back = true }, onCategoryClick = { category = it }) }
        rule.onNodeWithText("of 100").assertExists()
        // The count is shown with two digits, so the label goes 00, 01 and then 02.
        repeat(2) { rule.onNodeWithText(if (it == 0) "00" else "01").performClick() }
        rule.onNodeWithText("02").assertExists()
        // 97 decreases from the starting target of 100 leave a target of 3.
        repeat(97) { rule.onNodeWithContentDescription("Decrease").performClick() }
        rule.onNodeWithText("of 3").assertExists()
        // The third tap reaches the target of 3 and shows the overlay.
        rule.onNodeWithText("02").performClick()
        rule.onNodeWithText("Set Completed!").assertExists()
        // The tap on the backdrop closes the overlay; the next one reaches the back button.
        repeat(2) { rule.onNodeWithContentDescription("Back").performClick() }
        rule.onNodeWithText("Set Completed!").assertDoesNotExist()
        rule.onNodeWithText("00").assertExists()
        // The count is back at 00, and a 1 now shows for the finished set.
        rule.onNodeWithText("1").assertExists()
        // The second tap reached the back button, whose callback set the flag.
        assertTrue(back)
        rule.onNodeWithContentDescription("Adhkar").performClick()
        rule.onNodeWithText("Evening Adhkar").performClick()
        // Picking a category from the Adhkar menu passes its id, not its title, to
        // onCategoryClick.
        assertEquals("evening_adhkar", category)
        rule.onNodeWithText("Select Dhikr").performClick()
        rule.onNodeWithText("Glory be to Allah").performClick()
        // Choosing this dhikr sets the target to 33.
        rule.onNodeWithText("of 33").assertExists()
        rule.onNodeWithText("00").performClick()
        rule.onNodeWithContentDescription("Reset").performClick()
        // Reset puts the count back to 00 after one tap.
        rule.onNodeWithText("00").assertExists()
    }

    @Test
    fun theTargetStopsAtOne() {
        rule.setContent { CounterScreen(onBackClick = {}) }
        // 101 decreases from 100 would go below 1.
        repeat(101) { rule.onNodeWithContentDescription("Decrease").performClick() }
        // The target stops at 1.
        rule.onNodeWithText("of 1").assertExists()
    }
}
