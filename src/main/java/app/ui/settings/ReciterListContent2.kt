/*
 * Holds the reciter sheet's list, selection, loading flag, query and callbacks, and forwards them
 * unchanged to ListSheet when invoked as no-argument composable content.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import app.data.repository.CallbackWrapper
import app.ui.callbacks.ComposableContent

/**
 * Recomposes the reciter list sheet with the captured arguments.
 */
class ReciterListContent2(val reciters: List<Any?>, val selectedReciter: String, val showLoading: Boolean, val searchQuery: String, val onReciterSelected: ClickHandler, val onQueryChanged: ClickHandler, val onRetry: CallbackWrapper) : ComposableContent {
    @Composable
    override fun invoke() {
        // Values are fixed when the object is built, so a changed query or selection reaches
        // ListSheet only through a new instance.
        return ListSheet(
            reciters = reciters,
            selectedReciter = selectedReciter,
            showLoading = showLoading,
            searchQuery = searchQuery,
            onReciterSelected = onReciterSelected,
            onQueryChanged = onQueryChanged,
            onRetry = onRetry
        )
    }
}
