package app.ui.settings

import app.ui.auth.ViewModelFlowCollector
import com.braverix.app.ui.settings.LinkedDevicesViewModel

class LinkedDevicesCollector(private val viewModel: LinkedDevicesViewModel) {
    /**
     * Suspends for as long as the flow emits; cancel the calling coroutine to stop observing.
     */
    suspend fun collect() {
        val firestoreService = viewModel.firestoreService
        // Forward every emitted device list to the view model's collector
        firestoreService.observeLinkedDevices().collect(ViewModelFlowCollector(viewModel, 3))
    }
}
