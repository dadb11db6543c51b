/*
 * Launches MainActivity and walks the dua path through real navigation. It taps the Deen tab, the
 * Dua card, a category and then a context, opens one dua and copies its Arabic. It then goes back
 * to the explorer and runs a search. Every tap is preceded by a wait for its text, because each
 * screen loads after the previous tap returns. The copied text is read from Android's clipboard
 * and checked by its opening words only.
 */
package app.ui.dua

import app.waitForText
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.braverix.app.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the start: the Deen tab's Dua card, a category, a context, a dua copied, and the search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp")
class DuaStartTest {
    /**
     * The empty rule sets no content of its own; it finds the Compose hierarchy of whatever
     * activity the scenario launches.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun opensACategoryAContextADuaCopiesItAndSearches() {
        // LocalServers.start() is called before launch, so it has run before any startup work in
        // the activity.
        localserver.LocalServers.start()
        // use closes the scenario when the block ends, including when an assertion inside it
        // fails.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Deen", substring = false)
            rule.onNodeWithText("Deen").performClick()
            rule.waitForText("Dua", substring = false)
            rule.onNodeWithText("Dua").performClick()
            rule.waitForText("Morning & Evening", substring = false)
            rule.onNodeWithText("Morning & Evening").performClick()
            rule.waitForText("Morning", substring = false)
            // In a category, "Morning" leads to a list of that context's duas rather than to a
            // single dua.
            rule.onNodeWithText("Morning").performClick()
            // The list shows the translation cut short.
            val pleased = "I am pleased with Allah as my Lord"
            // This wait leaves substring at its default, while the click below asks for a
            // substring match, because the row shows a longer text that only starts with pleased.
            rule.waitForText(pleased)
            rule.onNodeWithText(pleased, substring = true).performClick()
            // The copy button has only a content description, not a text, so this waits on it
            // directly for up to 60 seconds.
            rule.waitUntil(60_000) { rule.onAllNodesWithContentDescription("Copy Arabic").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithContentDescription("Copy Arabic").performClick()
            val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only a prefix is compared, so the dua's full Arabic text does not have to appear in
            // the test.
            assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("رَضِيتُ بِاللَّهِ رَبًّا"))
            // Three Backs undo the dua detail, the context list and the category, in that order,
            // which returns to the explorer with its search field.
            repeat(3) { rule.onNodeWithContentDescription("Back").performClick() }
            rule.waitForText("Search Dua or Ayat, Hadees", substring = false)
            rule.onNodeWithText("Search Dua or Ayat, Hadees").performTextInput("food")
            // The "food" search must list the same dua that DuaScreensTest finds with that query.
            rule.waitForText("In the name of Allah.", substring = false)
        }
    }
}
