// The start command: mvn -B -ntp test -Dtest=StartTest  (prints the screen's text, saves target/start.png)
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.braverix.app.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Waits, as the tests that start the app do, until a node shows [text] (a part of it unless [substring] is false). */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = true) =
    waitUntil(60_000) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }

/**
 * Native graphics mode makes the decor view draw real pixels into the bitmap below, on a fixed 400
 * by 860 dp screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp")
class StartTest {
    /**
     * The empty rule sets no content of its own and finds the compose tree of the activity that
     * ActivityScenario launches.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun startShowsHomeWithItsBarAndEachTabOpensItsScreen() {
        // The local servers start before the launch, so the app's first requests have something to
        // reach.
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitForText("Deen", substring = false)
            // The unmerged tree lists each node's own text rather than merged parents.
            println(rule.onRoot(useUnmergedTree = true).printToString())
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // Same size as the decor view, so the whole window fits; PNG ignores the quality
                // value 100.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            // Each pair is a tab label and a part of the text its screen shows; for example, a tap
            // on "Clock" waits until "Sign in to link" appears. Going to Home last brings the app
            // back to where it started.
            listOf("Qur'an" to "In the name of Allah", "Deen" to "Quran", "Clock" to "Sign in to link", "More" to "Language", "Home" to "Goals").forEach { (tab, shown) ->
                rule.onNodeWithText(tab).performClick()
                rule.waitForText(shown)
            }
        }
    }
}
