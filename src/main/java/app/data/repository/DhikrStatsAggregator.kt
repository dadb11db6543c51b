/*
 * Gathers the storage sizes of translations, reciter databases and the cache, and totals them into
 * one summary. Each load runs on the IO dispatcher and finishes before the next one starts.
 */
package app.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StorageUtils.loadStorageSummary(): ReciterSummary {
        val translations = withContext(Dispatchers.IO) {
            TranslationFileLoader(this@loadStorageSummary)(this)
        }
        
        val reciters = withContext(Dispatchers.IO) {
            ReciterDatabaseLoader(this@loadStorageSummary)(this)
        }
        
        val cacheStats = withContext(Dispatchers.IO) {
            CacheStatsLoader(this@loadStorageSummary).load()
        }
        
        val translationSize = translations.sumOf { it.sizeBytes }
        val reciterSize = reciters.sumOf { it.sizeBytes }
        val cacheSize = cacheStats.totalSizeBytes
        // With translations of 100 and 200 bytes, one reciter of 500 bytes and a cache of 50
        // bytes, the total is 300 + 500 + 50 = 850.
        val totalSize = translationSize + reciterSize + cacheSize
        
        return ReciterSummary(
            translationCacheBytes = translationSize,
            reciterDatabaseBytes = reciterSize,
            cacheBytes = cacheSize,
            totalBytes = totalSize
        )
    }
