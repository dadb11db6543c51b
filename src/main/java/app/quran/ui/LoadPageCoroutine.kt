/*
 * Parses a verse number from text, then runs a DelayedCallLambda on the IO dispatcher. The lambda
 * is built from the view model's repository, that verse, the page index and an action handler.
 */
package app.quran.ui

import app.data.repository.DelayedCallLambda
import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.withContext

suspend fun loadPageCoroutine(verseNumberText: String, viewModel: QuranViewModel, pageIndex: Int) {
    // Text that is not an integer, such as "12a", ends the call before anything is scheduled.
    val verseNumber = verseNumberText.toIntOrNull() ?: return
    // Suspends until the DelayedCallLambda block finishes on the IO dispatcher.
    withContext(
        kotlinx.coroutines.Dispatchers.IO,
        DelayedCallLambda(
            viewModel.repository,
            verseNumber,
            pageIndex,
            QuranActionHandler(viewModel, 15)
        )
    )
}
