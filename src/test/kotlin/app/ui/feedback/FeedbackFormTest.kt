/*
 * Renders FormCard with state holders owned by the test, so busy, the message and the dismiss flag
 * can be read back after taps. Send has three outcomes. An empty message shows a toast. When no
 * activity handles a mailto SENDTO intent, another toast is shown. Otherwise a chooser wrapping
 * that intent is started and the form dismisses. Robolectric's package manager resolves the intent
 * only after installMailApp registers a matching activity, and started intents and toasts are read
 * through Robolectric shadows.
 */
package app.ui.feedback

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.theme.ColorPalettes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// The form's buttons sit below the default screen's fold, where a tap would miss them.
@Config(qualifiers = "w400dp-h900dp")
@RunWith(RobolectricTestRunner::class)
class FeedbackFormTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Typed as Application so that shadowOf(app) gives the shadow that records started activities
     * in order.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * These MutableStates are passed into FormCard, and the test reads them after a tap; each test
     * instance gets fresh ones.
     */
    private val subject = mutableStateOf("")
    private val message = mutableStateOf("")
    private val busy = mutableStateOf(false)
    /**
     * Set only by the dismiss lambda given to FormCard.
     */
    private var dismissed = false

    /**
     * A non-null email is the known-email case; passing null makes the form show its own Email
     * field.
     */
    private fun showForm(email: String? = "amina@example.com") = compose.setContent {
        FormCard(ColorPalettes.light, email, { dismissed = true }, subject, mutableStateOf(""), message,
            LocalContext.current, "Amina", busy)
    }

    /**
     * Registers a fake mail activity so that an implicit ACTION_SENDTO intent with a mailto scheme
     * resolves to something.
     */
    private fun installMailApp() {
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        // CATEGORY_DEFAULT is needed because Android only matches implicit activity intents
        // against filters that declare it.
        shadowOf(app.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun sendOpensTheMailChooserWithTheMessageAndCloses() {
        installMailApp()
        showForm()
        compose.onNodeWithText("Message").performTextInput("Jazakallah for the app")
        compose.onNodeWithText("Send").performClick()

        // nextStartedActivity removes and returns the oldest recorded intent, so each one can be
        // read only once.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The data is a bare "mailto:" with no address.
        assertEquals("mailto:", mail.dataString)
        assertEquals("App feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body starts with the typed message, and the account details follow it.
        assertTrue(body.startsWith("Jazakallah for the app"))
        assertTrue(body.contains("User: Amina") && body.contains("Email: amina@example.com"))
        // The recipient travels in EXTRA_EMAIL as a one-item array.
        assertArrayEquals(arrayOf("support@brightpath.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(dismissed)
    }

    @Test
    fun withNoKnownEmailTheTypedOneGoesIntoTheMessage() {
        installMailApp()
        showForm(email = null)
        // With no known email, the address typed here must end up in the body in the same "Email:"
        // form as a known one.
        compose.onNodeWithText("Email").performTextInput("amina@example.com")
        compose.onNodeWithText("Message").performTextInput("Salaam")
        compose.onNodeWithText("Send").performClick()
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Email: amina@example.com"))
    }

    @Test
    fun anEmptyMessageIsRefusedAndAMissingMailAppIsReported() {
        // No mail app is installed here, so only the empty-message check can stop the first Send.
        showForm()
        compose.onNodeWithText("Send").performClick()
        assertEquals("Please write a message", ShadowToast.getTextOfLatestToast())
        // The empty-message check stops Send before anything is started, so no intent is recorded.
        assertNull(shadowOf(app).nextStartedActivity)

        compose.onNodeWithText("Message").performTextInput("Salaam")
        compose.onNodeWithText("Send").performClick()
        // With a message typed, Send gets as far as resolving the intent and reports that no app
        // handles it.
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // Neither failure leaves the form marked busy or dismisses it.
        assertFalse(busy.value || dismissed)
    }
}
