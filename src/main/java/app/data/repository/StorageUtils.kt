package app.data.repository

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class StorageUtils(internal val context: Context) {

     fun detectLanguage(slug: String): String {
        val lowercase = slug.lowercase()
        return when {
            // Checks run top to bottom on substrings and the first hit wins; a slug containing
            // both "english" and "_ar" reports English.
            lowercase.contains("english") || lowercase.contains("_en") -> "English"
            lowercase.contains("dutch") || lowercase.contains("_nl") -> "Dutch"
            lowercase.contains("french") || lowercase.contains("_fr") -> "French"
            lowercase.contains("spanish") || lowercase.contains("_es") -> "Spanish"
            lowercase.contains("arabic") || lowercase.contains("_ar") -> "Arabic"
            else -> "Unknown"
        }
    }

     /**
      * Recurses into subdirectories and sums only regular files; any exception during the walk
      * yields 0, not a partial total.
      */
     fun calculateDirectorySize(dir: File): Long = try {
        dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    } catch (e: Exception) {
        0L
    }

    // Runs on the IO dispatcher and hands back the outcome as a Result
    suspend fun getStorageUsage(): Result<Long> = withContext(Dispatchers.IO) {
        runCatching { calculateDirectorySize(context.filesDir) }
    }

    // Runs on the IO dispatcher and hands back the outcome as a Result
    suspend fun getLanguageForSlug(slug: String): Result<String> = withContext(Dispatchers.IO) {
        runCatching { detectLanguage(slug) }
    }

    suspend fun fetchAvailableTranslations(): List<DownloadedTranslation> = withContext(Dispatchers.IO) { TranslationFileLoader(this@StorageUtils)(this) }

    suspend fun fetchAvailableAudios(): List<ReciterDatabase> = withContext(Dispatchers.IO) { ReciterDatabaseLoader(this@StorageUtils)(this) }

    fun fetchCacheStatistics(): CacheStats = CacheStatsLoader(this).load()

    suspend fun fetchStorageSummary(): ReciterSummary = loadStorageSummary()

    suspend fun clearAllCache(): Result<Unit> = CacheClearer(this).clearCache()

    /** Deletes the downloaded translation file(s) named by this id. */
    suspend fun deleteTranslation(translationId: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            File(context.filesDir, "translations").listFiles()?.filter { it.nameWithoutExtension == translationId }?.forEach { it.delete() }
            Unit
        }
    }
}
