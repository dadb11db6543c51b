/*
 * Renders SettingsScaffold with back, privacy and terms callbacks that each append a label to a
 * list. The test checks that the information cards are shown, scrolls to the Terms row and taps
 * the two policy rows and Back. It then asserts that the callbacks fired once each, in tap order,
 * which shows the screen hands those actions to its caller.
 */
package app.ui.settings

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aboutShowsTheCardsAndHandsPrivacyAndTermsToTheCaller() {
        val opened = mutableListOf<String>()
        compose.setContent { SettingsScaffold({ opened += "back" }, { opened += "privacy" }, { opened += "terms" }) }

        compose.onNodeWithText("APP INFORMATION").assertExists()
        compose.onNodeWithText("Developer").assertExists()
        // Terms of Service lies below the visible area, so the scrollable container is scrolled
        // until that row is on screen; a tap on an off-screen node would miss it.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Terms of Service"))
        compose.onNodeWithText("Privacy Policy").performClick()
        compose.onNodeWithText("Terms of Service").performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        // Any extra or missing entry would mean a row called the wrong callback or none.
        assertEquals(listOf("privacy", "terms", "back"), opened)
    }
}
