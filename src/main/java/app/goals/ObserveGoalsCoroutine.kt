package app.goals

import app.goal.Goal
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * Listens to real-time updates from Firestore.
 * Whenever data changes in the cloud, it updates the local database automatically.
 */
class ObserveGoalsCoroutine(
    private val repository: GoalsRepository
) {
    suspend operator fun invoke(scope: ProducerScope<List<Goal>>) {
        // Without a signed-in user the channel closes at once, so collectors get no lists and no
        // listener is registered.
        val userId = repository.getCurrentUserId() ?: run {
            scope.close()
            return
        }

        // Set up a real-time listener on the user's goals collection
        repository.listenerRegistration =
            repository.firestore.collection("userGoals")
                .document(userId)
                .collection("goals")
                .addSnapshotListener { snapshot, error ->
                    if (error != null || snapshot == null) {
                        // A listener error or missing snapshot ends the flow; the awaitClose block
                        // below then removes the listener.
                        scope.close()
                        return@addSnapshotListener
                    }
                    
                    // Convert Firestore documents to Goal domain models
                    val goals = snapshot.documents.mapNotNull { doc ->
                        Goal(
                            id = doc.id,
                            title = doc.getString("title") ?: "",
                            description = doc.getString("description") ?: "",
                            targetDate = doc.getString("targetDate") ?: "",
                            category = doc.getString("category") ?: "Discipline"
                        )
                    }
                    // Emit the updated list to the UI
                    scope.trySend(goals)
                    
                    // Update local database in background to keep it in sync
                    repository.scope.launch {
                        // Caching runs in repository.scope rather than the producer scope, so it
                        // can outlive the flow's closing.
                        CacheGoalsCoroutine(
                            goals = goals,
                            repository = repository
                        ).invoke()
                    }
                }

        // Suspends until the channel closes, keeping the listener registered for the whole
        // collection.
        scope.awaitClose {
            // Cleanup: remove listener when the flow is closed
            repository.listenerRegistration?.remove()
        }
    }
}
