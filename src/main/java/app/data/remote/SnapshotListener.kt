/*
 * Receives Firestore query snapshots and forwards the parsed result to a producer channel with
 * trySend, which neither suspends nor throws, so a full or closed channel drops the update. Errors
 * become an empty list in mode 0 and only a log line in other modes, and nothing here closes the
 * channel.
 */
package app.data.remote

import android.util.Log
import app.goal.Goal
import app.goal.toGoal
import app.goals.GoalsRepository
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Mode 0 emits the linked devices of the user in [argument]; any other mode emits the goals
 * and caches them through the [GoalsRepository] in [argument].
 */
class SnapshotListener(val producer: ProducerScope<Any?>, val argument: Any?, val mode: Int) : EventListener<QuerySnapshot> {

    override fun onEvent(
        value: QuerySnapshot?,
        e: FirebaseFirestoreException?
    ) {

        when (mode) {
            0 -> {
                if (e != null) {
                    producer.trySend(
                        emptyList<LinkedDevice>()
                    )

                } else {
                    // A null snapshot also yields an empty list. A missing userId falls back to
                    // argument and a missing linkedAt to 0; otherwise linkedAt is the timestamp in
                    // epoch milliseconds.
                    val devices = value?.documents?.map { doc ->
                        LinkedDevice(
                            id = doc.id,
                            userId = doc.getString("userId") ?: argument as String,
                            linkedAt = doc.getTimestamp("linkedAt")?.toDate()?.time ?: 0L,
                            deviceType = doc.getString("deviceType")
                        )
                    } ?: emptyList()

                        producer.trySend(devices)
                }
            }
            else -> {
                if (e != null) {
                    Log.e("GoalsRepository", "Firestore listener error", e)
                } else if (value != null) {
                    val goals = mutableListOf<Goal>()
                    value.documents.forEach { document ->
                        try {

                            // Documents that convert to null are skipped, and a document that
                            // throws is logged and skipped without stopping the rest.
                            val goal = document.toGoal()
                            goal?.let {
                                goals.add(it)
                            }
                        } catch (e: Exception) {
                            Log.e("GoalsRepository", "Error parsing goal document", e)
                        }


                    }

                    val repository = argument as GoalsRepository
                    // Caching runs in a new IO scope that is not tied to the producer, so it is
                    // not cancelled along with it, and the list is sent without waiting for the
                    // cache write.
                    CoroutineScope(Dispatchers.IO).launch {
                        repository.cacheGoals(
                            goals
                        )
                    }


                    producer.trySend(goals)
                }
            }
        }


    }

}
