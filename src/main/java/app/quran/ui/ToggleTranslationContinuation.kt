/*
 * Downloads one translation while its id is marked as in progress in state. On success the
 * translation list is reloaded; on failure the exception message is stored as the state error.
 */
package app.quran.ui

import com.braverix.app.ui.quran.TranslationDownloadViewModel
import app.domain.model.TranslationResource
import kotlinx.coroutines.flow.update

internal class ToggleTranslationContinuation(
    private val viewModel: TranslationDownloadViewModel,
    private val translationItem: TranslationResource,
) {
    suspend fun run() {
        val id = translationItem.id
        viewModel._state.update { it.copy(downloadingTranslationIds = it.downloadingTranslationIds + id) }
        try {
            viewModel.downloadManager.downloadTranslationWith(id) { }
            viewModel.loadTranslations()
        } catch (e: Exception) {
            viewModel._state.update { it.copy(error = e.message) }
        } finally {
            // This runs in finally, so the id is removed whether the download succeeds or throws,
            // and the in-progress marker does not stay set.
            viewModel._state.update { it.copy(downloadingTranslationIds = it.downloadingTranslationIds - id) }
        }
    }
}
