/*
 * Downloads a translation by id and reloads the list. Unlike the toggle path, it sets no
 * in-progress marker. Any exception's message is stored as the state error.
 */
package app.quran.ui

import com.braverix.app.ui.quran.TranslationDownloadViewModel
import kotlinx.coroutines.flow.update

internal class TranslationActionContinuation(
    private val viewModel: TranslationDownloadViewModel,
    private val translationId: Int,
) {
    suspend fun run() {
        try {
            viewModel.downloadManager.downloadTranslation(translationId)
            viewModel.loadTranslations()
        } catch (e: Exception) {
            viewModel._state.update { it.copy(error = e.message) }
        }
    }
}
