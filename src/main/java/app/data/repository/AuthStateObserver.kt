/*
 * Turns each Firebase sign-in change into an AuthState and pushes it into the producer channel it
 * was built with, without suspending.
 */
package app.data.repository

import app.domain.model.AuthState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.ProducerScope

class AuthStateObserver(
    private val collector: ProducerScope<*>,
    private val repository: UserRepository
) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val user = firebaseAuth.currentUser
        val state = if (user != null) AuthState(UserRepository.toUserModel(user), false, true, null) else AuthState(null, false, false, null)
        // trySend fails instead of suspending when the channel cannot take the value, and the
        // result is ignored.
        @Suppress("UNCHECKED_CAST")
        (collector as ProducerScope<AuthState>).trySend(state)
    }
}
