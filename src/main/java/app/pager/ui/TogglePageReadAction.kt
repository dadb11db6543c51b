/*
 * Flips one page between read and unread. It updates the in-memory set first, then persists the
 * new flag on the IO dispatcher. Reading-goal progress is counted only when the page became read.
 */
package app.pager.ui

import com.braverix.app.ui.quran.mushaf.MushafViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class TogglePageReadAction(
    private val viewModel: MushafViewModel,
    private val pageNumber: Int
) {
    suspend fun toggle() {
        // toMutableSet makes a copy, so the set held in the current state is not changed in place.
        val currentPagesRead = viewModel.uiState.value.pagesRead.toMutableSet()

        if (currentPagesRead.contains(pageNumber)) {
            currentPagesRead.remove(pageNumber)
        } else {
            currentPagesRead.add(pageNumber)
        }

        viewModel.uiState.update { state ->
            state.copy(pagesRead = currentPagesRead)
        }

        val isRead = currentPagesRead.contains(pageNumber)

        withContext(Dispatchers.IO) {
            viewModel.quranRepository.setPageRead(isRead, pageNumber)
        }

        if (currentPagesRead.contains(pageNumber)) {
            // Unmarking a page does not reduce goal progress; only a page that has just become
            // read triggers this call.
            viewModel.goalsRepository.updateQuranReadingProgress(15, 1)
        }
    }
}
