package app.ui.settings

import app.ui.auth.ViewModelFlowCollector
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun MosqueSettingsViewModel.collectSettings() {
    // Suspends for as long as selectedMosqueId keeps emitting.
    settingsRepository.selectedMosqueId.distinctUntilChanged().collect(ViewModelFlowCollector(this, 4))
}
