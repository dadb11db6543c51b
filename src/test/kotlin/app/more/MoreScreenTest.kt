/*
 * Tests MoreScreen on its own, with a MoreViewModel built over a file-backed SettingsRepository, a
 * FirestoreService and the shared FirebaseAuth instance. Signed out, switching dark mode and
 * picking a language must reach the saved settings, which the test polls while idling the main
 * looper; the feedback entry must then open its form. Signed in, the profile must show the user's
 * name and email, and Sign out must go to the caller's callback. After each test the app locale is
 * set back to the default.
 */
package app.more

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import app.data.repository.SettingsRepository
import com.braverix.app.ui.more.MoreViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import app.domain.model.User
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Rule
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// No screen-size qualifier: with one, a text field in a dialog never idles under Robolectric (robolectric#8460).
@RunWith(RobolectricTestRunner::class)
class MoreScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The preferences live in a file under the app's files directory, so saved values are read
     * back from the same DataStore the model writes to.
     */
    private val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(context.filesDir, "more.preferences_pb") }, Json)
    private val firestore = FirebaseFirestore.getInstance()
    private val viewModel = MoreViewModel(
        settings,
        FirestoreService(firestore, FirebaseAuth.getInstance(), Json, DebouncedFirebaseWriter(firestore)),
        FirebaseAuth.getInstance(),
    )

    // The chosen app locale outlives the test: later tests run in English.
    @After
    fun backToEnglish() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    // DataStore runs an edit's block in the caller's context, the main looper here: it is run while waiting.
    private fun settle(done: () -> Boolean) = compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); done() }

    @Test
    fun darkModeAndArabicAreSavedAndFeedbackOpensTheForm() {
        // Signed out: no user, false, and an empty sign-out callback.
        compose.setContent { MoreScreen(rememberNavController(), null, false, {}, viewModel = viewModel) }
        compose.onNode(isToggleable()).performClick()
        // Waits until the stored theme reads "dark", not just until the switch moves.
        settle { runBlocking { settings.themeMode.first() } == "dark" }
        // The switch shows the saved mode.
        compose.onNode(isToggleable()).assertIsOn()

        // The Language row is matched with its click action, which tells it apart from other text
        // that reads the same.
        compose.onNode(hasText("Language") and hasClickAction()).performClick()
        compose.onNodeWithText("\u0627\u0644\u0639\u0631\u0628\u064A\u0629").performClick()
        // Choosing the entry whose label is given as escapes stores the language code "ar".
        settle { runBlocking { settings.language.first() } == "ar" }

        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Send feedback"))
        compose.onNodeWithText("Send feedback").performClick()
        // The form's heading shows that the feedback entry opened it.
        compose.onNodeWithText("We're glad to hear from you").assertExists()
    }

    @Test
    fun signedInTheProfileShowsAndSignOutAsksTheCaller() {
        var asked = false
        compose.setContent {
            // A signed-in user and true; the callback only records that it ran.
            MoreScreen(rememberNavController(), User("u1", "Amina", "amina@example.com", null), true, { asked = true }, viewModel = viewModel)
        }
        compose.onNodeWithText("Amina").assertExists()
        compose.onNodeWithText("amina@example.com").assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Sign out"))
        compose.onNodeWithText("Sign out").performClick()
        // The click calls the passed callback directly, with no confirmation on this screen.
        assertTrue(asked)
    }
}
