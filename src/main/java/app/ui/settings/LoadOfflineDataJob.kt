/*
 * Loads translations, audio reciters, cache statistics and a storage summary from the repository
 * and publishes them together in one UI state update. Loading is switched on and any old error
 * cleared before fetching. An exception from any fetch skips the remaining ones and leaves the
 * previously shown lists in place, only turning loading off and setting an error message.
 */
package app.ui.settings

import com.braverix.app.ui.settings.OfflineDataViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class LoadOfflineDataJob(private val viewModel: OfflineDataViewModel) {
    
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(isLoading = true, error = null) }
        
        try {
            // The four fetches run one after another on the IO dispatcher, not in parallel, so the
            // total wait is the sum of all four.
            val translations = withContext(Dispatchers.IO) {
                viewModel.offlineDataRepository.fetchAvailableTranslations()
            }
            val audios = withContext(Dispatchers.IO) {
                viewModel.offlineDataRepository.fetchAvailableAudios()
            }
            val cacheStats = withContext(Dispatchers.IO) {
                viewModel.offlineDataRepository.fetchCacheStatistics()
            }
            val storageSummary = withContext(Dispatchers.IO) {
                viewModel.offlineDataRepository.fetchStorageSummary()
            }
            
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    translations = translations,
                    reciters = audios,
                    cacheSizeBytes = cacheStats.totalSizeBytes,
                    lastCacheCleared = cacheStats.lastClearedTimestamp,
                    storageSummary = storageSummary
                )
            }
        } catch (e: Exception) {
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    error = e.message ?: "Failed to load offline data"
                )
            }
        }
    }
}
