/*
 * Mirrors every reading-progress emission into the UI state, deriving bookmarks from the keys of
 * the progress bookmark map.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class SettingsObserver(
    private val viewModel: QuranViewModel,
) {
    suspend fun observe() {
        viewModel.repository.progressFlow.collectLatest { progress -> viewModel.mutableState.update { it.copy(readingProgress = progress, bookmarks = progress.bookmarks.keys) } }
    }
}
