package app.ui.settings

import app.ui.auth.ViewModelFlowCollector
import com.braverix.app.ui.settings.MosqueSettingsViewModel

suspend fun MosqueSettingsViewModel.collectSettings() {
    // Suspends for as long as settingsFlow keeps emitting.
    settingsRepository.settingsFlow.collect(ViewModelFlowCollector(this, 4))
}
