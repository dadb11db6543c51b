package app.data.remote

import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await

/**
 * Debounced Firebase writer that batches updates and writes after a delay.
 */
class DebouncedFirebaseWriter(private val firestore: FirebaseFirestore) {
    
    /**
     * Keyed by "collection/documentId"; a later value for the same field overwrites the earlier
     * one. Guarded by mutex together with pendingJobs.
     */
    private val pendingUpdates = mutableMapOf<String, MutableMap<String, Any?>>()
    private val mutex = Mutex()
    private val pendingJobs = mutableMapOf<String, Job>()
    /**
     * SupervisorJob keeps one failed flush from cancelling the scope and every other pending
     * flush.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    /**
     * Queue an update for debounced writing.
     * Updates to the same field path will be coalesced after 500ms.
     */
    suspend fun queueUpdate(collection: String, documentId: String, field: String, value: Any?) {
        val path = "$collection/$documentId"
        mutex.withLock {
            pendingUpdates.getOrPut(path) { mutableMapOf() }[field] = value
            Log.d("DebouncedFirebaseWriter", "Queued update: $path.$field = $value (${pendingUpdates[path]?.size} pending)")
            
            // Cancel previous job and schedule new flush
            pendingJobs[path]?.cancel()
            // Each new update restarts the 500ms timer, so a steady stream of updates keeps
            // postponing the write.
            pendingJobs[path] = scope.launch {
                delay(500) // 500ms debounce
                flushPath(path)
            }
        }
    }
    
    /**
     * Queue multiple updates at once for the same document
     */
    suspend fun queueUpdates(collection: String, documentId: String, updates: Map<String, Any>) {
        val path = "$collection/$documentId"
        mutex.withLock {
            pendingUpdates.getOrPut(path) { mutableMapOf() }.putAll(updates)
            Log.d("DebouncedFirebaseWriter", "Queued ${updates.size} updates for $path (${pendingUpdates[path]?.size} total pending)")
            
            // Cancel previous job and schedule new flush
            pendingJobs[path]?.cancel()
            pendingJobs[path] = scope.launch {
                delay(500) // 500ms debounce
                flushPath(path)
            }
        }
    }
    
    /**
     * Immediately flush all pending updates for a specific path
     */
    private suspend fun flushPath(path: String) {
        val updates = mutex.withLock {
            // Removing under the lock means updates queued after this point start a new batch.
            val data = pendingUpdates.remove(path) ?: return
            pendingJobs.remove(path)
            data
        }
        
        // Reached when queueUpdates was given an empty map.
        if (updates.isEmpty()) return
        
        Log.d("DebouncedFirebaseWriter", "Flushing ${updates.size} updates to $path")
        
        val parts = path.split("/")
        // An id containing "/" yields more than two parts; the batch was already removed, so it is
        // dropped.
        if (parts.size != 2) {
            Log.e("DebouncedFirebaseWriter", "Invalid document path: $path")
            return
        }
        
        val (collection, documentId) = parts
        var attempt = 0
        var lastException: Exception? = null
        
        // Up to 3 attempts with a linearly growing delay between them
        while (attempt < 3) {
            try {
                // Firestore update() fails when the document does not exist, so every attempt then
                // fails alike.
                firestore.collection(collection)
                    .document(documentId)
                    .update(updates)
                    .await()
                
                Log.d("DebouncedFirebaseWriter", "Successfully wrote ${updates.size} fields to $path")
                return
            } catch (e: Exception) {
                lastException = e
                attempt++
                Log.w("DebouncedFirebaseWriter", "Write attempt $attempt failed for $path", e)
                
                if (attempt < 3) {
                    delay(1000L * attempt) // 1s, then 2s
                }
            }
        }
        
        // The batch is not re-queued and is lost.
        Log.e("DebouncedFirebaseWriter", "Failed to write to $path after 3 attempts", lastException)
    }
    
    /**
     * Force flush all pending updates immediately.
     */
    suspend fun flushAll() {
        Log.d("DebouncedFirebaseWriter", "Force flushing all pending updates")
        mutex.withLock {
            // Cancel all pending jobs
            pendingJobs.values.forEach { it.cancel() }
            pendingJobs.clear()
            
            // Flush all pending updates
            val paths = pendingUpdates.keys.toList()
            // Flushes are launched rather than called because flushPath takes the same
            // non-reentrant mutex; this returns before the writes finish.
            paths.forEach { path ->
                scope.launch { flushPath(path) }
            }
        }
    }
}
