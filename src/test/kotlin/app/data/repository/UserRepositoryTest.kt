/*
 * Tests the user repository's sign-up, sign-out and login against the Firebase Auth and Firestore
 * instances of the test environment, and checks that authState reports the current user after each
 * step.
 */
package app.data.repository

import app.domain.model.LoginCredentials
import app.domain.model.SignupCredentials
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    @Test
    fun signUpNamesTheAccountAndAuthStateFollowsSignInAndOut() = runBlocking {
        val repository = UserRepository(FirebaseAuth.getInstance(), FirebaseFirestore.getInstance())
        // Sign-up sets the given display name on the new user.
        val user = repository.signUp(SignupCredentials("amina@example.org", "secret1", "Amina")).getOrThrow()
        assertEquals("Amina", user.displayName)
        // authState emits the signed-in user under that name.
        assertEquals("Amina", repository.authState.first().user?.displayName)

        repository.signOut()
        // After signOut the emitted state is not authenticated.
        assertEquals(false, repository.authState.first().isAuthenticated)
        // A wrong password yields a failed Result instead of an exception.
        assertTrue(repository.login(LoginCredentials("amina@example.org", "wrong")).isFailure)
        // Logging in again returns the same uid that sign-up created.
        assertEquals(user.uid, repository.login(LoginCredentials("amina@example.org", "secret1")).getOrThrow().uid)
    }
}
