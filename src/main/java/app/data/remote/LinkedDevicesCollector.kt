/*
 * Streams the current user's linked devices into a producer by attaching a Firestore snapshot
 * listener, and removes that listener when the producer closes.
 */
package app.data.remote

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LinkedDevicesCollector(val repository : FirestoreService){

    suspend fun ProducerScope<Any?>.invoke() {
        val user: String? = repository.currentUserId()
        // With no signed-in user, it emits one empty list and closes at once.
        if (user == null) {
            trySend(
                emptyList<LinkedDevice>()
            )
            close()
            return
        }
        val listenerRegistration = repository.firestore.collection("device_links")
            .whereEqualTo(
                "userId",
                user
            )
            .addSnapshotListener(
                SnapshotListener(
                    this,
                    user,
                    0
                )
            )
        // Suspends until the channel is closed or cancelled, then detaches the listener.
        awaitClose {
            listenerRegistration.remove()
        }
    }

}
