package app.dhikr.ui

import app.waitForText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.braverix.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the start: the Deen tab's Tasbih card, the free counter, and through its Adhkar menu a category's counter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp")
class DhikrStartTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun tasbihCountsFreelyAndOpensTheMorningAdhkar() {
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Deen")
            rule.onNodeWithText("Deen").performClick()
            rule.waitForText("Tasbih")
            rule.onNodeWithText("Tasbih").performClick()
            rule.waitForText("of 100")
            rule.onNodeWithText("00").performClick()
            rule.onNodeWithText("01").assertExists()
            // A real tap on Select Dhikr, at the card's foot above the app's bottom bar, opens the picker.
            rule.onNodeWithText("Select Dhikr").performClick()
            rule.waitForText("All praise is due to Allah")
            rule.onNodeWithText("All praise is due to Allah").performClick()
            rule.waitForText("of 33")
            rule.onNodeWithContentDescription("Adhkar").performClick()
            rule.onNodeWithText("Morning Adhkar").performClick()
            rule.waitForText("0 of 5 completed")
            rule.onNodeWithText("We have reached the morning", substring = true).performClick()
            rule.onNodeWithText("0").performClick()
            rule.onNodeWithText("Completed! Tap to continue").performClick()
            rule.onNodeWithText("Back to list").performClick()
            rule.waitForText("1 of 5 completed")
            // Reopened from the counter, the category shows the item counted today as done.
            rule.onNodeWithContentDescription("Back").performClick()
            rule.waitForText("of 100")
            rule.onNodeWithContentDescription("Adhkar").performClick()
            rule.onNodeWithText("Morning Adhkar").performClick()
            rule.waitForText("1 of 5 completed")
        }
    }
}
