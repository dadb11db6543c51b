package app.quran.ui

import app.quran.loadDownloadedSurahIds
import app.quran.loadNonEmptySurahIds
import com.braverix.app.ui.quran.TranslationDownloadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class TranslationLoadCoroutine(
    private val viewModel: TranslationDownloadViewModel
) {
    suspend operator fun invoke() {
        // Set loading state
        viewModel.mutableState.update { currentState ->
            currentState.copy(isLoading = true)
        }
        
        try {
            // Fetch translations from repository
            val translations = withContext(Dispatchers.IO) {
                viewModel.quranRepository.fetchTranslations()
            }
            
            // Get downloaded translation IDs
            val downloadedIds = withContext(Dispatchers.IO) {
                viewModel.downloadManager.loadNonEmptySurahIds()
            }
            
            // Get full downloaded translation IDs
            val downloadedIntIds = withContext(Dispatchers.IO) {
                viewModel.downloadManager.loadDownloadedSurahIds()
            }
            
            // Split into available and downloaded
            val downloaded = translations.filter { 
                downloadedIds.contains(it.id)
            }
            // This is the exact complement of the downloaded list, so each fetched translation
            // lands in exactly one of the two lists.
            val available = translations.filter { 
                !downloadedIds.contains(it.id)
            }
            
            // Estimate of 1.5 MB per downloaded translation; for example, 3 downloaded
            // translations give 4,500,000 bytes.
            val totalStorage = downloaded.size * 1_500_000L // Approximate size
            
            // Update final state
            viewModel.mutableState.update { newState ->
                newState.copy(
                    availableTranslations = available,
                    downloadedTranslations = downloaded,
                    totalStorageBytes = totalStorage,
                    isLoading = false
                )
            }
            
        } catch (e: Exception) {
            // If any of the three fetches throws, both lists keep their previous values. Loading
            // is cleared, and the error may be null if the exception has no message.
            viewModel.mutableState.update { errorState ->
                errorState.copy(
                    isLoading = false,
                    error = e.message
                )
            }
        }
    }
}
