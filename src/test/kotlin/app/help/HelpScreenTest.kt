/*
 * Renders the help screen on its own, with a back action that only sets a flag. The test checks
 * the first section at the top, a text that is not shown at first, a section reached by scrolling
 * to the end of the list, and that Back calls the passed action.
 */
package app.help

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun helpPageListsTheSectionsDownToTheFooterAndGoesBack() {
        var back = false
        compose.setContent { renderScreen(navAction = { back = true }) }

        compose.onNodeWithText("About the app").assertExists()
        compose.onNodeWithText("Hold your phone flat.").assertDoesNotExist()
        // Scrolls the list to a late section so its entry is composed before it is checked.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Names of Allah"))
        compose.onNodeWithText("Learn the names of Allah").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        // Back only calls navAction; the screen does no navigation of its own here.
        assertTrue(back)
    }
}
