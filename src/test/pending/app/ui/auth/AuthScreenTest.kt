// PENDING (not compiled: src/test/kotlin is the test root). Moves to src/test/kotlin/app/ui/auth once
// AuthViewModel compiles, i.e. once the data issue's UserRepository and UserDataRepository are in. Run green
// against issue 6's UserRepository and a stand-in UserDataRepository counting flushPendingWrites, pullRemoteData
// (failing when pullFails is set) and syncPendingChanges: build the real one as SingletonProvider case 29 does and
// check the sync order through it instead.
package app.ui.auth

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.data.repository.UserDataRepository
import app.data.repository.UserRepository
import app.domain.model.SignupCredentials
import app.testing.DeclareComponentActivity
import com.braverix.app.ui.auth.AuthViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h900dp")
@RunWith(RobolectricTestRunner::class)
class AuthScreenTest {
    @get:Rule(order = 0)
    val host = DeclareComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val auth = FirebaseAuth.getInstance()
    private val data = UserDataRepository()
    private val viewModel = AuthViewModel(UserRepository(auth, FirebaseFirestore.getInstance()), data)
    private var left = 0

    private fun show() = compose.setContent { AuthScreen(onBackClick = {}, onNavigateToOnboarding = { left++ }, viewModel = viewModel) }
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())
    private fun button(label: String) = compose.onNode(hasText(label) and hasClickAction())
    private fun shows(text: String) = compose.waitUntil(3000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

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
        assertEquals("Amina", auth.currentUser?.displayName)
        assertEquals(1, left)
        assertEquals(1, data.syncs)

        viewModel.logout()
        compose.waitForIdle()
        assertNull(auth.currentUser)
        assertEquals(1, data.flushes)

        button("Have an account? Sign in").performClick()
        field("Email").performTextInput("amina@example.com")
        field("Password").performTextInput("wrong12")
        button("Sign in").performClick()
        shows("The password is invalid.")
        assertNull(auth.currentUser)

        field("Password").performTextReplacement("secret1")
        button("Sign in").performClick()
        compose.waitForIdle()
        assertEquals("amina@example.com", auth.currentUser?.email)
        assertEquals(2, left)
        assertEquals(1, data.pulls)
    }

    @Test
    fun backFromTheResetFormLeadsToSignInAndASentResetMailReturnsThereToo() {
        runBlocking { viewModel.authRepository.signUp(SignupCredentials("omar@example.com", "secret1", "Omar")) }
        auth.signOut()
        show()
        button("Forgot password?").performClick()
        button("Back to sign in").performClick()
        compose.onNodeWithText("Create account").assertDoesNotExist()
        button("Forgot password?").performClick()
        field("Email").performTextInput("omar@example.com")
        button("Send reset link").performClick()
        shows("Password reset email sent")
        compose.onNodeWithText("Reset password").assertDoesNotExist()
        compose.onNodeWithText("No account yet? Sign up").assertExists()
    }

    @Test
    fun aConfirmationThatDiffersIsRefusedAndAFailedPullSkipsTheSync() {
        show()
        button("No account yet? Sign up").performClick()
        field("Name").performTextInput("Yusuf")
        field("Email").performTextInput("yusuf@example.com")
        field("Password").performTextInput("secret1")
        field("Confirm password").performTextInput("secret2")
        button("Sign up").performClick()
        shows("Passwords do not match")
        assertNull(auth.currentUser)

        data.pullFails = true
        runBlocking { launchSequentialCleanup(viewModel) }
        assertEquals(1 to 0, data.pulls to data.syncs)
    }
}
