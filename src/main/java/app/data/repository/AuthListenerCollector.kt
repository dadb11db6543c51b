/*
 * Registers an AuthStateObserver on the repository's FirebaseAuth for this producer, and
 * unregisters it when the producer's channel closes or is cancelled.
 */
package app.data.repository

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class AuthListenerCollector(private val authClient: UserRepository) {

    suspend fun ProducerScope<*>.collectAuthState() {
        val listener = AuthStateObserver(this, authClient)
        authClient.firebaseAuth.addAuthStateListener(listener)
        // awaitClose suspends until the channel closes, so the listener stays attached for exactly
        // the producer's lifetime.
        awaitClose { authClient.firebaseAuth.removeAuthStateListener(listener) }
    }
}
