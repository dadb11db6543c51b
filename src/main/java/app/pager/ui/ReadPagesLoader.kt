/*
 * Loads the set of read pages from the repository on the IO dispatcher, then writes it into the
 * view model's state.
 */
package app.pager.ui

import app.data.repository.loadPagesRead
import com.braverix.app.ui.quran.mushaf.MushafViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ReadPagesLoader(
    private val viewModel: MushafViewModel
) {
    suspend fun load() {
        try {
            val progress = withContext(Dispatchers.IO) {
                viewModel.quranRepository.loadPagesRead()
            }
            // update applies the copy to the latest state value, so fields changed meanwhile are
            // kept.
            viewModel.uiState.update { it.copy(pagesRead = progress) }
        } catch (_: Exception) {
            // A failed load leaves the current state unchanged.
        }
    }
}
