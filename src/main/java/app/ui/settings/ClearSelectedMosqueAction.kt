package app.ui.settings

import android.util.Log
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import kotlinx.coroutines.flow.update

/**
 * Suspend action that clears the selected mosque in the settings store,
 * in the UI state and in the user data.
 */
internal suspend fun ClearSelectedMosqueAction(viewModel: MosqueSettingsViewModel) {
    Log.d("MosqueSettingsViewModel", "Clearing selected mosque")
    // This runs first; if saving throws, the UI state and the user data are left unchanged.
    viewModel.settingsRepository.saveSelectedMosque(null)
    // update applies the copy atomically, so other fields changed concurrently are kept.
    viewModel.uiState.update { currentState ->
        currentState.copy(selectedMosque = null)
    }
    viewModel.userDataRepository.firestoreService.saveSelectedMosque(
        mosqueId = "",
        mosque = null
    )
}
