/*
 * Drives the whole app from launch as a new user. It starts the local servers, opens the Quran
 * reader from the Deen hub and switches the display mode to Mushaf through the settings sheet. It
 * then checks the first page and swipes to the second. Each step waits for a text or a content
 * description to appear before acting, because the screens load asynchronously under Robolectric.
 */
package app.pager

import app.waitForText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import com.braverix.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp")
class MushafFromStartTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Polls until some node carries the surah name as its content description, and fails after 60
     * seconds; headers are found by description, not by text.
     */
    private fun waitForHeader(surah: String) =
        rule.waitUntil(60_000) { rule.onAllNodesWithContentDescription(surah).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aNewUserSwitchesTheReaderToTheMushafAndTurnsAPage() {
        // Started before the activity launches, so it is already running when the app's first
        // screens load.
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Deen")
            rule.onNodeWithText("Deen").performClick()
            rule.waitForText("Read and listen")
            rule.onAllNodesWithText("Quran").onFirst().performClick()
            // Reaching "Surah 1" shows the reader has loaded before its buttons are queried for
            // the settings button.
            rule.waitForText("Surah 1")
            // The reader's settings button is the first button on screen.
            rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
            // Scrolled to first, since the option may lie below the visible part of the sheet.
            rule.onNodeWithText("Display mode").performScrollTo().performClick()
            rule.onNodeWithText("Mushaf").performClick()
            // The scrim's own click: a touch at its centre would land on the full-height sheet's Manage downloads.
            rule.onNodeWithContentDescription("Close sheet").performSemanticsAction(SemanticsActions.OnClick)

            waitForHeader("Al-Fatihah")
            // Matched as a substring, because the word sits inside a longer node text on page 1.
            rule.onNodeWithText("\u0671\u0644\u06e1\u062d\u064e\u0645\u06e1\u062f\u064f", substring = true).assertExists()
            // A new user has no pages read, so the counter must start at 0.
            rule.waitForText("Pages read: 0")
            // The pager is the node with a horizontal scroll range; a left swipe turns to page 2,
            // whose header is Al-Baqarah.
            rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeLeft() }
            waitForHeader("Al-Baqarah")
        }
    }
}
