/*
 * Reads the stored clock settings through the view model's firestoreService and copies them into
 * the view model's UI state flow. It first sets the loading flag and clears any error. If the read
 * succeeds and returns settings, their fields, including the nested nightBrightness values, are
 * mapped into the state, and defaultAdhan is used when no adhan is stored. If the read succeeds
 * with no settings, only defaultAdhan is set. Both success paths then launch onSettingsLoaded,
 * while a failure stores an error message and launches nothing.
 */
package app.ui.settings

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal object LoadSettingsContinuation {

  // Loads the stored settings into the UI state, then starts the follow-up work
  internal suspend fun getSettings(viewModel: AdhanClockSettingsViewModel) {
    // Clearing error here means a retry after a failed load drops the old message before the new
    // result is known.
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    val result = viewModel.firestoreService.loadAdhanClockSettings()
    // The branch is chosen by the exception rather than the value, so a successful result holding
    // null goes to the defaults branch instead of the error branch.
    val e = result.exceptionOrNull()
    if (e == null) {
      val settings = result.getOrNull()
      Log.d("AdhanClockSettingsVM", "Loaded AdhanClock settings from Firestore")
      
      if (settings != null) {
        val backgroundImages = settings.backgroundImages
        Log.d("AdhanClockSettingsVM", "Template: ${settings.templateId}, BackgroundImages: ${backgroundImages.size} images")
        Log.d("AdhanClockSettingsVM", "BackgroundImages paths: $backgroundImages")
        Log.d("AdhanClockSettingsVM", "SelectedAdhan: ${settings.selectedAdhan?.id} - ${settings.selectedAdhan?.name}")
        
        val selectedAdhan = settings.selectedAdhan ?: AdhanClockSettingsViewModel.defaultAdhan
        viewModel._uiState.update {
          it.copy(
            isLoading = false,
            backgroundImages = backgroundImages,
            slideshowDuration = settings.slideshowDuration,
            accentColor = settings.accentColor,
            enableSmartFill = settings.enableSmartFill,
            selectedTemplateId = settings.templateId,
            selectedAdhan = selectedAdhan,
            nightBrightnessEnabled = settings.nightBrightness.enabled,
            nightDimLevel = settings.nightBrightness.dimLevelPercent,
            nightDayLevel = settings.nightBrightness.dayLevelPercent,
            nightDimTrigger = settings.nightBrightness.dimTrigger,
            nightRestoreTrigger = settings.nightBrightness.restoreTrigger
          )
        }
        // update returns before this launch, so onSettingsLoaded starts with the loaded values
        // already in state; launching it means getSettings returns without waiting for that work.
        viewModel.viewModelScope.launch { viewModel.onSettingsLoaded() }
      } else {
        Log.d("AdhanClockSettingsVM", "No settings found in Firestore, using defaults")
        viewModel._uiState.update { it.copy(isLoading = false, selectedAdhan = AdhanClockSettingsViewModel.defaultAdhan) }
        viewModel.viewModelScope.launch { viewModel.onSettingsLoaded() }
      }
    } else {
      Log.e("AdhanClockSettingsVM", "Error loading settings", e)
      // A fixed text is used when the exception has no message; all other state fields keep their
      // previous values.
      viewModel._uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load settings") }
    }
  }
}
