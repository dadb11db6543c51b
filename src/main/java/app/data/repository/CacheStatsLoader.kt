/*
 * Sums the app cache directory and its image_cache subfolder through StorageUtils, splits the
 * total into image and other data, and reads the last-clear time from the offline_data
 * preferences.
 */
package app.data.repository

import java.io.File

// Loads cache size metrics; performs disk I/O, so keep it off the main thread.
internal class CacheStatsLoader(
    private val cacheManager: StorageUtils
) {
    fun load(): CacheStats {
        return try {
            val cacheDir = cacheManager.context.cacheDir!!
            val totalSize = cacheManager.calculateDirectorySize(cacheDir)
            val imageCache = File(cacheDir, "image_cache")
            val imageSize = if (imageCache.exists()) cacheManager.calculateDirectorySize(imageCache) else 0L
            // Data size is everything that is not image cache; for example, a total of 5000 with
            // 1200 of images gives 3800.
            val dataSize = totalSize - imageSize
            val prefs = cacheManager.context.getSharedPreferences("offline_data", android.content.Context.MODE_PRIVATE)
            // A missing key reads as 0, which means never cleared and becomes a null lastClearedAt
            // below.
            val lastCleared = prefs.getLong("cache_last_cleared", 0L)

            CacheStats(
                totalSize = totalSize,
                imageCacheSize = imageSize,
                dataCacheSize = dataSize,
                lastClearedAt = if (lastCleared > 0) lastCleared else null
            )
        } catch (e: Exception) {
            // Any exception, including a null cacheDir hitting the !! above, yields all-zero stats
            // with no clear time, so an error looks the same as an empty cache.
            CacheStats(
                totalSize = 0L,
                imageCacheSize = 0L,
                dataCacheSize = 0L,
                lastClearedAt = null
            )
        }
    }
}
