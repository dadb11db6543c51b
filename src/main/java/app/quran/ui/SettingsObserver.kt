package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.flow.collectLatest

internal class SettingsObserver(
    private val viewModel: QuranViewModel,
) {
    suspend fun observe() {
        // This suspends while the progress flow runs, and each new value cancels the previous
        // handler.
        viewModel.repository.getProgressFlow().collectLatest(SyncSimpleDashboardContinuation(viewModel))
    }
}
