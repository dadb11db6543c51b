package app.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DhikrRepository.loadStorageSummary(): StorageSummary {
        // Each read runs on the IO dispatcher, one after another.
        val translations = withContext(Dispatchers.IO) {
            translationFileManager.getAvailableTranslations()
        }
        
        val reciters = withContext(Dispatchers.IO) {
            reciterManager.getAllReciters()
        }
        
        val cacheStats = withContext(Dispatchers.IO) {
            cacheManager.getCacheStats()
        }
        
        val translationSize = translations.sumOf { it.sizeBytes }
        val reciterSize = reciters.sumOf { it.sizeBytes }
        val cacheSize = cacheStats.totalSizeBytes
        // For example, 1,500 translation, 3,000 reciter and 200 cache bytes give 4,700.
        val totalSize = translationSize + reciterSize + cacheSize
        
        return StorageSummary(
            translationCacheBytes = translationSize,
            reciterDatabaseBytes = reciterSize,
            cacheBytes = cacheSize,
            totalBytes = totalSize
        )
    }
