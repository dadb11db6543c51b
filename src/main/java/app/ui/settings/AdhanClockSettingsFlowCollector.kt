/*
 * Collects the view model's auth state flow, handing each emitted value to a
 * ViewModelFlowCollector built from the model and 2.
 */
package app.ui.settings

import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import app.ui.auth.ViewModelFlowCollector

class AdhanClockSettingsFlowCollector(
    private val model: AdhanClockSettingsViewModel
) {

    suspend fun run() {
            model.authRepository.authState.collect(ViewModelFlowCollector(model, 2))
    }
}
