package app.data.repository

import android.content.Context
import app.quran.TranslationDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class StorageUtils(internal val context: Context, private val downloadManager: TranslationDownloadManager) {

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

    suspend fun fetchAvailableTranslations(): List<DownloadedTranslation> = withContext(Dispatchers.IO) {
        TranslationFileLoader(this@StorageUtils)(this) + downloadedInApp()
    }

    // The translations downloaded in the app (TranslationDownloadManager): their verses in the translations table, one
    // entry per translation id, sized by the bytes of its texts.
    private fun downloadedInApp(): List<DownloadedTranslation> {
        val db = downloadManager.quranDao.database.openHelper.readableDatabase
        val sql = "SELECT translation_id, MAX(resource_name), MAX(language), SUM(LENGTH(CAST(text AS BLOB))) FROM translations GROUP BY translation_id"
        return db.query(sql).use { c ->
            List(c.count) {
                c.moveToPosition(it)
                val id = c.getInt(0).toString()
                DownloadedTranslation(id, c.getString(1) ?: id, language = c.getString(2), filePath = db.path ?: "", sizeBytes = c.getLong(3))
            }
        }
    }

    suspend fun fetchAvailableAudios(): List<ReciterDatabase> = withContext(Dispatchers.IO) { ReciterDatabaseLoader(this@StorageUtils)(this) }

    fun fetchCacheStatistics(): CacheStats = CacheStatsLoader(this).load()

    suspend fun fetchStorageSummary(): ReciterSummary = getStorageSummary()

    // The offline-data screen's summary: translation files and downloads, bundled reciter databases and the cache.
    suspend fun getStorageSummary(): ReciterSummary = withContext(Dispatchers.IO) {
        val translations = fetchAvailableTranslations()
        val reciters = ReciterDatabaseLoader(this@StorageUtils)(this)
        val cache = CacheStatsLoader(this@StorageUtils).load()
        ReciterSummary(
            totalSize = translations.sumOf { it.sizeBytes } + reciters.sumOf { it.sizeBytes } + cache.totalSize,
            plays = 0L,
            downloads = (translations.size + reciters.size).toLong(),
            shares = 0L,
            downloadedTranslations = translations,
            downloadedReciters = reciters,
            totalCacheSizeBytes = cache.totalSize,
            lastCacheClearedAt = cache.lastClearedAt
        )
    }

    suspend fun clearAllCache(): Result<Unit> = withContext(Dispatchers.IO) { CacheClearer(this@StorageUtils).clearCache() }

    // Deletes the translation whose id is [code]: one downloaded in the app with its verses and download status, else
    // the translation file of that id (file name without extension).
    suspend fun deleteTranslation(code: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            if (downloadedInApp().any { it.id == code }) return@runCatching downloadManager.deleteTranslation(code.toInt())
            val translation = TranslationFileLoader(this@StorageUtils)(this).firstOrNull { it.id == code }
                ?: error("Translation $code is not downloaded")
            check(File(translation.filePath).delete()) { "Could not delete ${translation.name}" }
        }
    }
}
