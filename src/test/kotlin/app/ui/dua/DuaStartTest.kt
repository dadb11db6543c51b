package app.ui.dua

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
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
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun opensACategoryAContextADuaCopiesItAndSearches() {
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Deen")
            rule.onNodeWithText("Deen").performClick()
            waitFor("Dua")
            rule.onNodeWithText("Dua").performClick()
            waitFor("Morning & Evening")
            println(rule.onRoot(useUnmergedTree = true).printToString())
            rule.onNodeWithText("Morning & Evening").performClick()
            waitFor("Evening")
            println(rule.onRoot(useUnmergedTree = true).printToString())
            rule.onNodeWithText("Morning").performClick()
            waitFor("I am pleased with Allah")
            println(rule.onRoot(useUnmergedTree = true).printToString())
            rule.onNodeWithText("I am pleased with Allah", substring = true).performClick()
            rule.waitUntil(15_000) { rule.onAllNodesWithContentDescription("Copy Arabic").fetchSemanticsNodes().isNotEmpty() }
            println(rule.onRoot(useUnmergedTree = true).printToString())
            rule.onNodeWithContentDescription("Copy Arabic").performClick()
            val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertTrue(clipboard.primaryClip!!.getItemAt(0).text.isNotEmpty())
            repeat(3) { rule.onNodeWithContentDescription("Back").performClick() }
            waitFor("Search Dua")
            rule.onNodeWithText("Search Dua", substring = true).performTextInput("food")
            waitFor("In the name of Allah.")
        }
    }
}
