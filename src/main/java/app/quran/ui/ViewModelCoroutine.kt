package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * What QuranActionHandler launches for a kind outside 0 to 14 (15: a priority translation download
 * finished): reloads the verses of the open surah.
 */
class ViewModelCoroutine(private val viewModel: QuranViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value.selectedSurah?.let { viewModel.loadPage(it.id) }
    }
}
