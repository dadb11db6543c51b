/*
 * Empties the app cache directory, recreates it, and records the clear time under
 * cache_last_cleared in the offline_data preferences. Any thrown exception is returned as a failed
 * Result.
 */
package app.data.repository

import android.content.Context

class CacheClearer(private val context: StorageUtils) {
    suspend fun clearCache(): Result<Unit> {
        return try {
            val cacheDir = context.context.cacheDir
            // Delete recursively, children before their parent
            cacheDir.walkBottomUp().forEach { file ->
                if (file.delete() || !file.exists()) {
                    // Success or already deleted
                }
            }
            // walkBottomUp also visits cacheDir itself last, so the directory may be gone and is
            // recreated here.
            cacheDir.mkdirs()
            
            context.context.getSharedPreferences("offline_data", Context.MODE_PRIVATE)
                .edit().putLong("cache_last_cleared", System.currentTimeMillis()).apply()
            
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
