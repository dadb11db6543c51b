/*
 * Drives the launched MainActivity end to end through the More tab. One test signs up a new
 * account, switches to dark mode (checked by the painted background pixel and the status-bar icon
 * style), signs out and back in, switches the app language and opens the privacy policy in help.
 * The other starts Google sign-in, builds the sign-in activity it launched, and passes that
 * activity's result back so the auth screen can show the failure. Helpers wait for text, click the
 * clickable node with a text and find a text field by its label.
 */
package app.more

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.theme.ColorPalettes
import com.braverix.app.MainActivity
import com.google.firebase.auth.FirebaseAuth
import androidx.core.os.LocaleListCompat
import androidx.core.view.WindowInsetsControllerCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

// From the start: MainActivity, the More tab, sign-up, dark mode, Arabic and help.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp")
class MoreFromStartTest {
    /**
     * An empty compose rule, because ActivityScenario launches the activity that supplies the
     * content.
     */
    @get:Rule val rule = createEmptyComposeRule()

    // The account and the app locale outlive the test: later tests start signed out, in English.
    @After
    fun signOutAndBackToEnglish() {
        FirebaseAuth.getInstance().signOut()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /**
     * Waits up to 60 s until at least one node carries the text.
     */
    private fun shows(text: String) = rule.waitUntil(60_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Requiring a click action picks the button when the same words also appear as a plain title.
     */
    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()
    /**
     * Matches the editable field with this label, not the label text alone.
     */
    private fun field(label: String) = rule.onNode(hasText(label) and hasSetTextAction())

    @Test
    fun fromTheMoreTabANewUserSignsUpSwitchesToDarkModeSignsOutAndInSwitchesToArabicAndReadsHelp() {
        // The local servers are started and any earlier user is signed out before the launch.
        localserver.LocalServers.start()
        FirebaseAuth.getInstance().signOut()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The colour the root theme paints at the top of the screen.
            fun background(): Int {
                // Waits for pending composition, so the drawn frame reflects the latest theme.
                rule.waitForIdle()
                var pixel = 0
                scenario.onActivity { activity ->
                    val view = activity.window.decorView
                    // The whole decor view is drawn into a bitmap of its own size, and one pixel
                    // is sampled.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    pixel = bitmap.getPixel(10, 100)
                }
                return pixel
            }
            // Dark icons on the status bar (a light theme) or light ones.
            fun lightBars(): Boolean {
                var light = false
                scenario.onActivity { light = WindowInsetsControllerCompat(it.window, it.window.decorView).isAppearanceLightStatusBars }
                return light
            }
            shows("More")
            click("More")
            shows("Sign in")
            click("Sign in")
            click("No account yet? Sign up")
            field("Name").performTextInput("Amina")
            field("Email").performTextInput("start@example.com")
            field("Password").performTextInput("secret1")
            field("Confirm password").performTextInput("secret1")
            click("Sign up")
            // The signed-up account's email and then the entered name appear on the More tab.
            shows("start@example.com")
            shows("Amina")

            // Before switching, the background is the light palette's, and the status bar has dark
            // icons.
            assertEquals(ColorPalettes.light.background.toArgb(), background())
            assertEquals(true, lightBars())
            // onNode requires exactly one match, so the dark mode switch must be the only
            // toggleable node on screen.
            rule.onNode(isToggleable()).performClick()
            // Each poll idles the main looper, so queued tasks run before the pixel is read again.
            rule.waitUntil(60_000) { ShadowLooper.idleMainLooper(); background() == ColorPalettes.dark.background.toArgb() }
            assertEquals(false, lightBars())

            // Sign-out asks first; the account signs in again from the same card.
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Sign out"))
            click("Sign out")
            click("Yes")
            // The signed-out prompt confirms that the sign-out took effect.
            shows("Sign in to keep your progress on all your devices.")
            click("Sign in")
            field("Email").performTextInput("start@example.com")
            field("Password").performTextInput("secret1")
            // The form's button shares the words with the card entry; the click helper picks the
            // clickable one.
            click("Sign in")
            shows("Amina")

            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Language"))
            click("Language")
            // The language entry whose label is given here as escapes.
            click("\u0627\u0644\u0639\u0631\u0628\u064A\u0629")
            // Passes once the app-wide locale reads "ar".
            rule.waitUntil(60_000) { ShadowLooper.idleMainLooper(); AppCompatDelegate.getApplicationLocales().toLanguageTags() == "ar" }

            rule.onNode(hasScrollAction()).performScrollToNode(hasText("About"))
            click("About")
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Privacy Policy"))
            click("Privacy Policy")
            // The privacy policy opens the help page, whose first section title is then shown.
            shows("About the app")
        }
    }

    // Google's sign-in activity (play-services-auth) runs and answers on this host without Play services; its
    // answer goes back to the auth screen, which shows it.
    @Test
    fun googleSignInReportsThatItFailedOnThisHost() {
        localserver.LocalServers.start()
        FirebaseAuth.getInstance().signOut()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            shows("More")
            click("More")
            shows("Sign in")
            click("Sign in")
            // The button starts the Google sign-in activity for a result; it is recorded by
            // Robolectric rather than run.
            click("Continue with Google")
            rule.waitForIdle()
            scenario.onActivity { activity ->
                val request = shadowOf(activity).nextStartedActivityForResult
                // setup() runs the sign-in activity through its lifecycle, after which it has
                // finished with a result code and data.
                val google = Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get()
                // That result is delivered back to the main activity, just as the finished sign-in
                // activity would return it.
                shadowOf(activity).receiveResult(request.intent, shadowOf(google).resultCode, shadowOf(google).resultIntent)
            }
            // The auth screen shows the failure with the status code carried by that result.
            shows("Google sign in failed (error 12500)")
        }
    }
}
