/*
 * Runs the adhan clock flow from app launch on the real activity. The Clock tab is opened signed
 * out, and then the test writes a linking code and creates an account from its own code while the
 * tab waits. After the code is typed and linked, the test goes through More, Settings and Adhan
 * clock. It turns on Smart fill and polls Firestore until the flag lands under simpleDashboard in
 * the user's settings. It then reopens the screen to check the switch reads the flag back, follows
 * the mosque and prayer-times rows, and finally checks that device_links records the new user for
 * the display.
 */
package app.ui.settings

import app.waitForText
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.braverix.app.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the start: the Clock tab links a display, and the hub's adhan clock settings save to Firestore. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp")
class AdhanClockFromStartTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * getInstance returns the default app's shared Firestore, so the test reads and writes the
     * same data the activity uses.
     */
    private val firestore = FirebaseFirestore.getInstance()

    // The Auth stand-in is shared by the tests that follow.
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun clockTabLinksADisplayAndItsSettingsAreSaved() {
        localserver.LocalServers.start()
        // Signing out before launch makes the tab open at its signed-out prompt, even if an
        // earlier test left a user behind.
        FirebaseAuth.getInstance().signOut()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitForText("Clock")
            rule.onNodeWithText("Clock").performClick()
            rule.waitForText("Sign in to link")
            // Creating the account also signs it in, and the already-open Clock tab must notice
            // that without any tap.
            val uid = runBlocking {
                // Code 654321 is mapped to device "tv-9", so linking with this code should link
                // that display.
                firestore.collection("linking_codes").document("654321").set(mapOf("deviceId" to "tv-9")).await()
                FirebaseAuth.getInstance().createUserWithEmailAndPassword("clock@example.com", "secret1").await().user!!.uid
            }
            // The code field only appears once the tab has seen the sign-in, so this waits for a
            // text-input node first.
            rule.waitUntil(60_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasSetTextAction()).performTextInput("654321")
            // hasClickAction narrows the match to the tappable "Link" node; onNode fails if more
            // than one node matches.
            rule.onNode(hasText("Link") and hasClickAction()).performClick()
            rule.waitForText("Devices")
            // After linking, the tab shows its settings, and the Devices row has to be scrolled
            // into view before it can be tapped.
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Devices"))
            rule.onNodeWithText("Devices").performClick()
            rule.waitForText("Display tv-9")

            rule.onNodeWithText("More").performClick()
            rule.waitForText("Settings")
            rule.onNode(hasText("Settings") and hasClickAction()).performClick()
            rule.waitForText("Adhan clock")
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Adhan clock"))
            rule.onNode(hasText("Adhan clock") and hasClickAction()).performClick()
            rule.waitForText("Smart fill")
            // hasScrollToIndexAction picks the lazy list, whose performScrollToNode can also reach
            // rows that are not composed yet.
            rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Smart fill"))
            // This relies on Smart fill's switch being the only toggleable node present after the
            // scroll.
            rule.onNode(isToggleable()).performClick()
            // The write is polled for up to 60 seconds, rather than read once, because it reaches
            // Firestore some time after the tap.
            rule.waitUntil(60_000) {
                val saved = runBlocking { firestore.collection("userSettings").document(uid).get().await().get("simpleDashboard") }
                (saved as? Map<*, *>)?.get("enableSmartFill") == true
            }
            // Reopened, the screen reads the setting back.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Back from Adhan clock lands on the settings list, where "Quran settings" is shown.
            rule.waitForText("Quran settings")
            rule.onNode(hasText("Adhan clock") and hasClickAction()).performClick()
            rule.waitForText("Smart fill")
            rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Smart fill"))
            rule.onNode(isToggleable()).assertIsOn()
            // Its mosque and prayer times rows lead to those settings.
            rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Find a mosque"))
            rule.onNode(hasText("Find a mosque") and hasClickAction()).performClick()
            // An account without a chosen mosque shows this empty state.
            rule.waitForText("No mosque selected")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Back returns to the Adhan clock screen, where the mosque and prayer-times rows are.
            rule.waitForText("Find a mosque")
            rule.onNode(hasText("Prayer times") and hasClickAction()).performClick()
            rule.waitForText("Calculation method")
            // The link made at the start of the test must still name the user who created it.
            assertEquals(uid, runBlocking { firestore.collection("device_links").document("tv-9").get().await().getString("userId") })
        }
    }
}
