/*
 * Re-reads settings whenever the data store emits and hands each result to one shared
 * ReadingModeUpdater; collectLatest cancels an update still running when newer data arrives.
 */
package app.quran.ui

import kotlinx.coroutines.flow.map
import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Observe reading mode changes and update ViewModel
 */
class ReadingModeObserver(
    private val viewModel: QuranViewModel,
) {
    suspend fun observe() {
        val data = viewModel.settingsRepository.dataStore.data
        val updater = ReadingModeUpdater(viewModel)
        data.map { viewModel.settingsRepository.getSettings() }
            .collectLatest { value ->
                updater.update(value)
            }
    }
}
