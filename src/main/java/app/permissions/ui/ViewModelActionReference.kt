/*
 * Turns one receiver plus an integer kind into a no-argument action, letting callers pass view
 * model and back-press operations where a plain callback is expected. Each kind casts the receiver
 * to the type it needs, so a mismatched pair fails with a ClassCastException when invoked. State
 * changes go through update on the view model's uiState, which replaces the state with a modified
 * copy.
 */
package app.permissions.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.viewModelScope
import app.ui.settings.ClearCacheJob
import com.braverix.app.ui.permissions.PermissionsViewModel
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import com.braverix.app.ui.settings.OfflineDataViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Bound action on a view model or dispatcher; kind selects the action.
class ViewModelActionReference(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0, 1 -> {
                val vm = receiver as PermissionsViewModel
                vm.openAppSettings()
            }
            2, 3 -> {
                val vm = receiver as OnBackPressedDispatcher
                vm.onBackPressed()
            }
            4 -> {
                val vm = receiver as MosqueSettingsViewModel
                // Clears the search query and closes the mosque selector in one copy, so observers
                // never see one change without the other.
                val uiStateFlow = vm.uiState
                uiStateFlow.update { it.copy(searchQuery = "", showMosqueSelector = false) }
            }
            5 -> {
                val vm = receiver as OfflineDataViewModel
                val uiStateFlow = vm.uiState
                uiStateFlow.update { it.copy(isClearing = true) }
            }
            6 -> {
                val vm = receiver as OfflineDataViewModel
                // Runs the cache-clearing job in viewModelScope, so it is cancelled when the view
                // model is cleared.
                vm.viewModelScope.launch { ClearCacheJob(vm)() }
            }
            7 -> {
                val vm = receiver as OfflineDataViewModel
                val uiStateFlow = vm.uiState
                uiStateFlow.update { it.copy(isClearing = false) }
            }
            8 -> {
                val vm = receiver as OfflineDataViewModel
                val uiStateFlow = vm.uiState
                uiStateFlow.update { it.copy(message = null) }
            }
            else -> {
                val vm = receiver as OfflineDataViewModel
                val uiStateFlow = vm.uiState
                uiStateFlow.update { it.copy(error = null) }
            }
        }
    }
}
