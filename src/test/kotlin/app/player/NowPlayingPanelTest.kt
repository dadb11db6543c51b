/*
 * Composes the player's SurahSheet with a fixed audio state playing verse 4 of 286. It checks the
 * verse, the translation and the position shown, and records which callbacks the controls call.
 */
package app.player

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.audio.QuranAudioState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class NowPlayingPanelTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun thePanelShowsThePlayingVerseAndHandsOnItsControlsInTheReadersOrder() {
        val calls = mutableListOf<String>()
        // Position and duration are in milliseconds: 35_000 is shown as 0:35.
        val state = QuranAudioState(isPlaying = true, currentSurah = 2, currentVerse = 4, totalVerses = 286,
            position = 35_000, duration = 60_000)
        // As the reader calls it (QuranScreenParts: NowPlayingPanel).
        rule.setContent {
            SurahSheet(state, "Al-Baqarah", "\u0627\u0644\u0645", "Alif, Lam, Meem.", 2, true,
                { calls += "toggle" }, { calls += "next" }, { calls += "previous" }, { calls += "collapse" },
                { calls += "seek $it" }, null)
        }
        rule.onNodeWithText("Verse 4 of 286").assertExists()
        rule.onNodeWithText("Alif, Lam, Meem.").assertExists()
        rule.onNodeWithText("0:35").assertExists()
        // Pause appears because isPlaying is true, and it calls the toggle callback.
        rule.onNodeWithContentDescription("Pause").performClick()
        rule.onNodeWithContentDescription("Next verse").performClick()
        rule.onNodeWithContentDescription("Previous verse").performClick()
        // The exact list shows that each control called its own callback once, in order, and that
        // collapse and seek never fired.
        assertEquals(listOf("toggle", "next", "previous"), calls)
    }
}
