/*
 * Passes the given string straight to the repository's toggleMemorization and suspends until that
 * call completes.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel

suspend fun QueryLoadAction(viewModel: QuranViewModel, query: String) {
    viewModel.repository.toggleMemorization(query)
}
