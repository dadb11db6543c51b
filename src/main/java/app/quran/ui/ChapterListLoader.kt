/*
 * Fetches translations off the main thread, then surahs, copying each result into the view model's
 * shared state; a thrown translation error is swallowed so surahs still load.
 */
package app.quran.ui

import app.data.repository.fetchTranslations
import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class ChapterListLoader(
    private val viewModel: QuranViewModel,
) {
    suspend fun load() {
        try {
            val translations = withContext(Dispatchers.IO) {
                viewModel.repository.fetchTranslations()
            }
            viewModel.mutableState.update { it.copy(translations = translations) }
        } catch (e: Exception) {
            // Ignored: the chapters below are still loaded
        }
        // On failure, chapters keep their previous value.
        viewModel.repository.fetchSurahs().onSuccess { chapters ->
            viewModel.mutableState.update { it.copy(chapters = chapters) }
        }
    }
}
