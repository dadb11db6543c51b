/*
 * Launches the real MainActivity under Robolectric on a fixed 400x860 dp screen and moves through
 * the app by clicking texts. The first test opens every settings hub row from More → Settings and
 * checks a text only that screen shows. It then goes back to the About screen and opens its two
 * links. The second test downloads a translation from Quran settings, polls
 * TranslationDownloadManager directly until the download is complete, and then finds that download
 * in the Downloads screen, checks its size and deletes it. Every back press goes through the
 * activity's OnBackPressedDispatcher.
 */
package app.ui.settings

import app.waitForText
import android.Manifest
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.quran.TranslationDownloadManager
import com.braverix.app.BraverixApplication
import com.braverix.app.`DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl`
import kotlinx.coroutines.runBlocking
import com.braverix.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the start: More opens the settings hub and About; each of their rows opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp")
class SettingsFromStartTest {
    /**
     * The empty rule sets no content itself; it finds the Compose hierarchy that the launched
     * activity creates.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun eachSettingsScreenOpensFromTheHubAndAbout() {
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val back = { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
            rule.waitForText("More")
            rule.onNodeWithText("More").performClick()
            rule.waitForText("Settings")
            // "Settings" can match more than one node; also requiring a click action narrows the
            // match to the one clickable row that onNode must find.
            rule.onNode(hasText("Settings") and hasClickAction()).performClick()
            // Each hub row, and a text only its screen shows.
            listOf(
                "Prayer settings" to "Calculation method", "Mosque settings" to "No mosque selected",
                "Adhan clock" to "Display settings", "Quran settings" to "Arabic font size",
                "Downloads" to "Used space", "Privacy and security" to "Location Access",
            ).forEach { (row, shown) ->
                rule.waitForText(row)
                // Rows may lie below the 860 dp window, so each row is scrolled into view before
                // its click.
                rule.onNode(hasScrollAction()).performScrollToNode(hasText(row))
                rule.onNode(hasText(row) and hasClickAction()).performClick()
                // Waiting for a text that only the target screen shows proves the navigation
                // happened.
                rule.waitForText(shown)
                if (row == "Privacy and security") {
                    // Clicking the first "Grant access" button must ask for fine and coarse
                    // location in that order; the activity's shadow records the last permission
                    // request.
                    rule.onAllNodes(hasText("Grant access") and hasClickAction())[0].performClick()
                    scenario.onActivity {
                        val asked = shadowOf(it).lastRequestedPermission.requestedPermissions.toList()
                        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), asked)
                    }
                }
                // Each row returns to the hub, so the next row can be found there.
                back()
            }
            // After the loop the hub is showing; one more back press returns to More, where the
            // About row is.
            rule.waitForText("Prayer settings")
            back()
            rule.waitForText("About")
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("About"))
            rule.onNode(hasText("About") and hasClickAction()).performClick()
            // Both links open the same help screen; the wait for "APP INFORMATION" confirms the
            // test is back on About before the next link is tried.
            for (link in listOf("Privacy Policy", "Terms of Service")) {
                rule.waitForText("APP INFORMATION")
                rule.onNode(hasScrollAction()).performScrollToNode(hasText(link))
                rule.onNodeWithText(link).performClick()
                // The help screen stands for both.
                rule.waitForText("How prayer times are calculated")
                back()
            }
            rule.waitForText("APP INFORMATION")
        }
    }

    @Test
    fun aTranslationDownloadedInTheAppIsListedInOfflineDataWithItsSizeAndDeletedThere() {
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val back = { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
            val app = ApplicationProvider.getApplicationContext<BraverixApplication>()
            // The manager is taken from the application's singleton component, so the status
            // checks see the same instance the screens use.
            val manager = (app.generatedComponent() as `DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl`)
                .translationDownloadManagerProvider.get() as TranslationDownloadManager
            rule.waitForText("More")
            rule.onNodeWithText("More").performClick()
            rule.waitForText("Settings")
            rule.onNode(hasText("Settings") and hasClickAction()).performClick()
            rule.waitForText("Quran settings")
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Quran settings"))
            rule.onNode(hasText("Quran settings") and hasClickAction()).performClick()
            // performScrollTo brings the button into view, because a click on an off-screen node
            // would fail.
            rule.onNodeWithText("Manage downloads").performScrollTo().performClick()
            // substring = false asks for the whole text "english", so a longer label that contains
            // the word does not match.
            rule.waitForText("english", substring = false)
            rule.onNodeWithText("english").performClick()
            rule.onNodeWithText("English (quran-json)").performClick()
            // getDownloadStatus is suspending, so each poll blocks on it; translation id 131 is
            // used in every later check, and the wait can take up to 10 minutes.
            rule.waitUntil(600_000) { runBlocking { manager.getDownloadStatus(131)?.isComplete == true } }
            // Two back presses go from the download screen to Quran settings, shown by its font
            // size label, and then to the hub.
            back()
            rule.waitForText("Arabic font size")
            back()
            rule.waitForText("Downloads")
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Downloads"))
            rule.onNode(hasText("Downloads") and hasClickAction()).performClick()
            // Listed with the size of its verses' text (quran-json 3.1.2's English), which is also the card's total; the
            // stats card counts the download as a number, not a byte size.
            rule.waitForText("English (quran-json)")
            // useUnmergedTree lets the size text and the title be seen as separate sibling nodes;
            // exactly two of them carry the size.
            rule.onAllNodes(hasAnySibling(hasText("English (quran-json)")) and hasText("828.3 KB"), useUnmergedTree = true).assertCountEquals(2)
            // The stats card shows the count of downloads as "1".
            rule.onNodeWithText("1").assertExists()
            // The icon is found by its content description; the dialog's "Delete" button is then
            // found by its text, a different match.
            rule.onNodeWithContentDescription("Delete").performScrollTo().performClick()
            rule.onNodeWithText("Delete translation?").assertExists()
            rule.onNodeWithText("Delete").performClick()
            // The entry's title must leave the screen entirely, so the wait ends only when no node
            // shows it.
            rule.waitUntil(60_000) { rule.onAllNodesWithText("English (quran-json)").fetchSemanticsNodes().isEmpty() }
            // Its verses and download status went with it.
            assertNull(runBlocking { manager.getDownloadStatus(131) })
            // Verse 1 of translation 131 is looked up directly in the DAO to show that the stored
            // text was removed.
            assertNull(runBlocking { manager.quranDao.getTranslationByVerseAndId(1, 131) })
        }
    }
}
