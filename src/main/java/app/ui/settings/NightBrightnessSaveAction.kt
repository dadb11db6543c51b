/*
 * Stores the given map as the nightBrightness dashboard setting through the view model's
 * firestoreService, then logs a debug line.
 */
package app.ui.settings

import android.util.Log
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

class NightBrightnessSaveAction(
    private val viewModel: AdhanClockSettingsViewModel,
    private val brightnessMap: Map<*, *>
) {
    suspend fun save() {
        viewModel.firestoreService.saveSimpleDashboardSetting("nightBrightness", brightnessMap)
        Log.d("AdhanClockSettingsVM", "Updated nightBrightness settings")
    }
}
