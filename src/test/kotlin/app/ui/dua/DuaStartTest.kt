package app.ui.dua

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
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
    @get:Rule val rule = createEmptyComposeRule()

    private fun waitFor(text: String) =
        rule.waitUntil(60_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun opensACategoryAContextADuaCopiesItAndSearches() {
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Deen")
            rule.onNodeWithText("Deen").performClick()
            waitFor("Dua")
            rule.onNodeWithText("Dua").performClick()
            waitFor("Morning & Evening")
            rule.onNodeWithText("Morning & Evening").performClick()
            waitFor("Morning")
            rule.onNodeWithText("Morning").performClick()
            // The list shows the translation cut short.
            val pleased = "I am pleased with Allah as my Lord"
            rule.waitUntil(60_000) { rule.onAllNodesWithText(pleased, substring = true).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(pleased, substring = true).performClick()
            rule.waitUntil(60_000) { rule.onAllNodesWithContentDescription("Copy Arabic").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithContentDescription("Copy Arabic").performClick()
            val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("رَضِيتُ بِاللَّهِ رَبًّا"))
            repeat(3) { rule.onNodeWithContentDescription("Back").performClick() }
            waitFor("Search Dua or Ayat, Hadees")
            rule.onNodeWithText("Search Dua or Ayat, Hadees").performTextInput("food")
            waitFor("In the name of Allah.")
        }
    }
}
