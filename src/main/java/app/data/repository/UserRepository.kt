/*
 * Wraps Firebase Auth sign-in, sign-up, Google sign-in, password reset and sign-out. Each suspend
 * call returns a Result holding either the mapped User or the thrown error. authState is a
 * callbackFlow fed by AuthListenerCollector and combined with profileVersion, so bumping that
 * counter re-emits the last state with the user rebuilt from firebaseAuth.currentUser. currentUser
 * is the same stream reduced to its user.
 */
package app.data.repository

import app.domain.model.AuthState
import app.domain.model.LoginCredentials
import app.domain.model.SignupCredentials
import app.domain.model.User
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

/**
 * Sign-in, sign-up and the signed-in account. authState follows every sign-in and sign-out.
 */
class UserRepository(
    val firebaseAuth: FirebaseAuth,
    private val firestore: FirebaseFirestore
) {
    /** Bumped when the account's name changes, which the auth listener does not report. */
    private val profileVersion = MutableStateFlow(0)

    /**
     * callbackFlow is cold, so each collector starts its own listener. In the combine, the user is
     * rebuilt only when the state is authenticated and currentUser is non-null; otherwise the
     * state passes unchanged.
     */
    val authState: Flow<AuthState> = callbackFlow<AuthState> {
        with(AuthListenerCollector(this@UserRepository)) { collectAuthState() }
    }.combine(profileVersion) { state, _ ->
        firebaseAuth.currentUser?.takeIf { state.isAuthenticated }?.let { state.copy(user = toUserModel(it)) } ?: state
    }

    val currentUser: Flow<User?> = authState.map { it.user }

    suspend fun login(credentials: LoginCredentials): Result<User> = runCatching {
        // await throws on a failed task and the !! throws if no user comes back; runCatching turns
        // both into Result.failure.
        toUserModel(firebaseAuth.signInWithEmailAndPassword(credentials.email, credentials.password).await().user!!)
    }

    suspend fun signIn(email: String, password: String): Result<User> = login(LoginCredentials(email, password))

    /** Creates the account and gives it the chosen display name. */
    suspend fun signUp(credentials: SignupCredentials): Result<User> = runCatching {
        val user = firebaseAuth.createUserWithEmailAndPassword(credentials.email, credentials.password).await().user!!
        // If the name update fails, the account already exists but the Result is a failure.
        user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(credentials.displayName).build()).await()
        // Bumped after the name is saved so authState re-reads currentUser and emits the new
        // display name.
        profileVersion.value++
        toUserModel(user)
    }

    suspend fun signUp(email: String, password: String, displayName: String): Result<User> =
        signUp(SignupCredentials(email, password, displayName))

    suspend fun sendPasswordResetEmail(email: String): Result<Unit> = runCatching {
        firebaseAuth.sendPasswordResetEmail(email).await()
        Unit
    }

    suspend fun signInWithGoogle(idToken: String): Result<User> = runCatching {
        // Only the ID token is passed; the access token argument is null.
        toUserModel(firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await().user!!)
    }

    /**
     * Signing out triggers the auth listener, which feeds a signed-out state into authState.
     */
    fun signOut() = firebaseAuth.signOut()

    companion object {
        @JvmStatic
        fun toUserModel(user: FirebaseUser) = User(user.uid, user.displayName, user.email, user.photoUrl?.toString())
    }
}
