/*
 * Runs AuthScreen against FirebaseAuth and FirebaseFirestore, with a UserDataRepository over an
 * in-memory database and a preferences file. Every test begins and ends signed out. The screen
 * switches among sign-in, sign-up and reset forms. The tests fill fields and press buttons found
 * by label, then check the current Firebase user, the onboarding count in left, and the messages
 * shown. One test also writes a settings document to Firestore and waits until signing in has
 * copied its reciter into the preferences store.
 */
package app.ui.auth

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import app.data.repository.PrayerTimesRepository
import app.data.repository.SettingsRepository
import app.data.repository.UserDataRepository
import com.braverix.app.data.local.BraverixDatabase
import dto.AladhanApi
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import app.data.repository.UserRepository
import app.domain.model.SignupCredentials
import com.braverix.app.ui.auth.AuthViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h900dp")
@RunWith(RobolectricTestRunner::class)
class AuthScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val auth = FirebaseAuth.getInstance()
    private val firestore = FirebaseFirestore.getInstance()
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    private val store = PreferenceDataStoreFactory.create { File(context.filesDir, "auth.preferences_pb") }
    /**
     * Any call on this proxy throws IllegalStateException("offline").
     */
    private val aladhan = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AladhanApi::class.java)) { _, _, _ -> error("offline") } as AladhanApi

    // As SingletonProvider builds them (cases 35, 29 and 1).
    private val viewModel = AuthViewModel(
        UserRepository(auth, firestore),
        UserDataRepository(FirestoreService(firestore, auth, Json, DebouncedFirebaseWriter(firestore)), db.goalDao(), db.memorizationDao(),
            db.dhikrDao(), store, auth, Json, SettingsRepository(store, Json), PrayerTimesRepository(aladhan, db.prayerTimesDao(), store, Json)),
    )
    /**
     * Counts onNavigateToOnboarding calls; in these tests each successful sign-up or sign-in adds
     * one.
     */
    private var left = 0

    /**
     * Runs both before and after each test, so a user signed in by one test never carries into the
     * next.
     */
    @Before @After
    fun signedOut() = auth.signOut()

    private fun show() = compose.setContent { AuthScreen(onBackClick = {}, onNavigateToOnboarding = { left++ }, viewModel = viewModel) }
    /**
     * Requiring a set-text action picks the input field rather than other text with the same
     * label.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())
    /**
     * Requiring a click action picks the button rather than a title with the same words.
     */
    private fun button(label: String) = compose.onNode(hasText(label) and hasClickAction())
    /**
     * waitUntil polls the tree for up to 60 s and throws if the text never shows.
     */
    private fun shows(text: String) = compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aNewUserSignsUpSignsOutFailsWithAWrongPasswordAndSignsInAgain() {
        show()
        button("No account yet? Sign up").performClick()
        field("Name").performTextInput("Amina")
        field("Email").performTextInput("amina@example.com")
        field("Password").performTextInput("secret1")
        field("Confirm password").performTextInput("secret1")
        button("Sign up").performClick()
        compose.waitForIdle()
        // The name typed at sign-up becomes the Firebase user's displayName.
        assertEquals("Amina", auth.currentUser?.displayName)
        val uid = auth.currentUser!!.uid
        // Sign-up led to onboarding once.
        assertEquals(1, left)

        viewModel.logout()
        compose.waitForIdle()
        assertNull(auth.currentUser)

        button("Have an account? Sign in").performClick()
        field("Email").performTextInput("amina@example.com")
        field("Password").performTextInput("wrong12")
        button("Sign in").performClick()
        // A wrong password shows the error text and leaves no user signed in.
        shows("The password is invalid.")
        assertNull(auth.currentUser)

        // What the account holds comes down after the sign-in.
        runBlocking { firestore.collection("userSettings").document(uid).set(mapOf("quran" to mapOf("selectedReciter" to "alafasy"))).await() }
        // Replacement swaps out the wrong password instead of appending to it; the email typed
        // earlier stays.
        field("Password").performTextReplacement("secret1")
        button("Sign in").performClick()
        compose.waitForIdle()
        assertEquals("amina@example.com", auth.currentUser?.email)
        // The second successful sign-in brings the onboarding count to 2.
        assertEquals(2, left)
        // Idling the main looper on each poll lets work posted after sign-in run. The wait ends
        // when quranReciterKey in the store reads "alafasy".
        compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); runBlocking { store.data.first()[SettingsRepository.quranReciterKey] } == "alafasy" }
    }

    @Test
    fun backFromTheResetFormLeadsToSignInAndASentResetMailReturnsThereToo() {
        // The account is created through the repository and then signed out, so the form starts
        // with an existing user.
        runBlocking { viewModel.authRepository.signUp(SignupCredentials("omar@example.com", "secret1", "Omar")) }
        auth.signOut()
        show()
        button("Forgot password?").performClick()
        button("Back to sign in").performClick()
        // Back leads to sign-in, not sign-up, so the sign-up title is absent.
        compose.onNodeWithText("Create account").assertDoesNotExist()
        button("Forgot password?").performClick()
        field("Email").performTextInput("omar@example.com")
        // A sent reset mail shows the confirmation and returns to sign-in: the reset title is gone
        // and the sign-up link is back.
        button("Send reset link").performClick()
        shows("Password reset email sent")
        compose.onNodeWithText("Reset password").assertDoesNotExist()
        compose.onNodeWithText("No account yet? Sign up").assertExists()
    }

    @Test
    fun aConfirmationThatDiffersIsRefused() {
        show()
        button("No account yet? Sign up").performClick()
        field("Name").performTextInput("Yusuf")
        field("Email").performTextInput("yusuf@example.com")
        field("Password").performTextInput("secret1")
        field("Confirm password").performTextInput("secret2")
        // Mismatched passwords are refused before any account exists, so no user is signed in.
        button("Sign up").performClick()
        shows("Passwords do not match")
        assertNull(auth.currentUser)
    }
}
