package app.quran.ui

import app.data.repository.PreferenceClearJob
import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Runs the repository clear job, then empties the memorized verses in the UI state. */
suspend fun ResetStateJob(viewModel: QuranViewModel) {
    val repository = viewModel.repository
    withContext(kotlinx.coroutines.Dispatchers.IO) { PreferenceClearJob(repository).run() }
    // This runs only after the clear job returns. If that job throws, the memorized verses stay in
    // the state.
    viewModel.mutableState.update { it.copy(memorizedVerses = emptySet()) }
}
