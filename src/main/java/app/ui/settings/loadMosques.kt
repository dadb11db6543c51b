/*
 * Loads mosques into the UI state. It clears error and sets isLoadingMosques before fetching, then
 * clears the flag on either outcome.
 */
package app.ui.settings

import android.util.Log
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import kotlinx.coroutines.flow.update

suspend fun MosqueSettingsViewModel.loadMosques() {
    _uiState.update { it.copy(isLoadingMosques = true, error = null) }
    // On failure mosqueList keeps its old value, and error uses fixed text when the exception
    // message is null.
    mosqueRepository.fetchMosques()
        .onSuccess { list -> Log.d("MosqueSettingsViewModel", "Loaded ${list.size} mosques"); _uiState.update { it.copy(mosqueList = list, isLoadingMosques = false) } }
        .onFailure { e -> Log.e("MosqueSettingsViewModel", "Error loading mosques", e); _uiState.update { it.copy(isLoadingMosques = false, error = e.message ?: "Failed to load mosques") } }
}
