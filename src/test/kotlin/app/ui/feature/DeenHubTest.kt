/*
 * Launches MainActivity once and checks six hub cards in a single pass. Each card is paired with a
 * marker text, and for each pair the test taps the Deen tab, taps the card, then waits for the
 * marker. Returning to the hub is done by tapping the tab again, never by pressing back. So every
 * screen a card opens must still show the tab bar, or the next round's wait for "Deen" fails.
 */
package app.ui.feature

import app.waitForText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.braverix.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class DeenHubTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun fromTheStartTheDeenTabOpensTheHubAndEachOfItsSixCardsOpensItsScreen() {
        // LocalServers.start() runs before the activity exists, as it does in the other
        // start-to-finish tests.
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            // Each card, and a text that only the screen it opens shows (the reader opens at the first surah).
            listOf("Quran" to "Al-Fatihah", "Tasbih" to "Select Dhikr", "Goals" to "Goal Planner",
                "Dua" to "Duas", "Memorise" to "Memorization", "Salaah" to "Prayer journal").forEach { (card, screen) ->
                rule.waitForText("Deen", substring = false)
                // Tapping the tab again each round is what brings the hub back from the screen the
                // previous card opened.
                rule.onNodeWithText("Deen").performClick()
                rule.waitForText(card, substring = false)
                rule.onNodeWithText(card).performClick()
                rule.waitForText(screen, substring = false)
            }
        }
    }
}
