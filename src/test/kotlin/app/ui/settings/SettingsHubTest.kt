/*
 * Renders SelectionScreen directly with callbacks that record a label each, so the wiring is
 * checked without any navigation. Each hub row is scrolled to and clicked in order. The reset row
 * needs a Confirm, and the Back icon is clicked last. The recorded list must then match exactly,
 * which shows each callback sits on its own row and that the unlink callback never ran.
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
class SettingsHubTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun rowsOpenEachSettingsScreenAndTheResetIsConfirmed() {
        val opened = mutableListOf<String>()
        compose.setContent {
            // The arguments are positional: back, the six row callbacks, reset, unlink, then
            // false. With that false, the test expects no "Unlink account" row.
            SelectionScreen(
                { opened += "back" }, { opened += "prayer" }, { opened += "mosque" }, { opened += "adhan clock" },
                { opened += "quran" }, { opened += "offline data" }, { opened += "permissions" },
                { opened += "reset" }, { opened += "unlink" }, false,
            )
        }
        // The one scrollable node is the hub list; it is reused to scroll to each row.
        val list = compose.onNode(hasScrollAction())
        for (row in listOf("Prayer settings", "Mosque settings", "Adhan clock", "Quran settings", "Downloads", "Privacy and security")) {
            list.performScrollToNode(hasText(row))
            compose.onNodeWithText(row).performClick()
        }
        list.performScrollToNode(hasText("Show the introduction again"))
        compose.onNodeWithText("Unlink account").assertDoesNotExist()
        compose.onNodeWithText("Show the introduction again").performClick()
        // "reset" is expected once, in its place after "permissions", which ties the callback to
        // the dialog's Confirm.
        compose.onNodeWithText("Confirm").performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        // The order must equal the click order, so a callback fired twice or at the wrong row
        // would fail the test.
        assertEquals(listOf("prayer", "mosque", "adhan clock", "quran", "offline data", "permissions", "reset", "back"), opened)
    }
}
