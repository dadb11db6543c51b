/*
 * Deletes one offline translation, chosen by the code given at construction, through the view
 * model's repository. It first resets the delete dialog state, then reloads all offline data on
 * success or stores the error message, with a fallback text, in the UI state.
 */
package app.ui.settings

import com.braverix.app.ui.settings.OfflineDataViewModel
import kotlinx.coroutines.flow.update

internal class DeleteTranslationJob(
    private val viewModel: OfflineDataViewModel,
    private val translationCode: String
) {
    
    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(
                showDeleteTranslationDialog = null
            )
        }
        
        val result = viewModel.offlineDataRepository.deleteTranslation(translationCode)
        result.fold(
            onSuccess = {
                viewModel.loadData() // Reload data after deleting translation
            },
            onFailure = { error ->
                viewModel.uiState.update {
                    it.copy(
                        error = error.message ?: "Failed to delete translation"
                    )
                }
            }
        )
    }
}
