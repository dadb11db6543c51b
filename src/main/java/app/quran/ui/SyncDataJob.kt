/*
 * Runs the repository's preference sync job on the IO dispatcher and suspends the caller until it
 * finishes.
 */
package app.quran.ui

import app.data.repository.PreferenceSyncJob
import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.withContext

/** Runs the repository sync job. */
suspend fun SyncDataJob(viewModel: QuranViewModel) {
    val repository = viewModel.repository
    withContext(kotlinx.coroutines.Dispatchers.IO) { PreferenceSyncJob(repository).run() }
}
