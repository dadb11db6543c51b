package app.ui.feature

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

    private fun shown(text: String) =
        rule.waitUntil(60_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun fromTheStartTheDeenTabOpensTheHubAndEachOfItsSixCardsOpensItsScreen() {
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            // Each card, and a text that only the screen it opens shows (the reader opens at the first surah).
            listOf("Quran" to "Al-Fatihah", "Tasbih" to "Select Dhikr", "Goals" to "Goal Planner",
                "Dua" to "Duas", "Memorise" to "Memorization", "Salaah" to "Prayer journal").forEach { (card, screen) ->
                shown("Deen")
                rule.onNodeWithText("Deen").performClick()
                shown(card)
                rule.onNodeWithText(card).performClick()
                shown(screen)
            }
        }
    }
}
