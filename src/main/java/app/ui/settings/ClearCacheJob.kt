/*
 * Clears all cached offline data through the view model's repository, then reloads the screen data
 * on success or stores the error message, with a fallback text, in the UI state.
 */
package app.ui.settings

import com.braverix.app.ui.settings.OfflineDataViewModel
import kotlinx.coroutines.flow.update

internal class ClearCacheJob(private val viewModel: OfflineDataViewModel) {
    
    suspend operator fun invoke() {
        // The dialog is closed before the repository call, so it stays closed whether the clear
        // succeeds or fails.
        viewModel.uiState.update {
            it.copy(
                showClearCacheDialog = false
            )
        }
        
        val result = viewModel.offlineDataRepository.clearAllCache()
        result.fold(
            onSuccess = {
                viewModel.loadData() // Reload data after clearing cache
            },
            onFailure = { error ->
                viewModel.uiState.update {
                    it.copy(
                        error = error.message ?: "Failed to clear cache"
                    )
                }
            }
        )
    }
}
