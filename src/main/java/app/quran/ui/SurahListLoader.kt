/*
 * Loads the surah list into the view model's state, setting isLoading and clearing any old error
 * first, then filling the full and filtered lists on success or storing a message on failure.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.flow.update

internal class SurahListLoader(
    private val viewModel: QuranViewModel,
) {
    suspend fun load() {
        viewModel.mutableState.update { it.copy(isLoading = true, error = null) }
        viewModel.repository
            .fetchSurahList()
            .onSuccess { surahs ->
                viewModel.mutableState.update {
                    // The filtered list is reset to the full list, dropping any filter applied
                    // before.
                    it.copy(
                        isLoading = false,
                        surahs = surahs,
                        filteredSurahs = surahs,
                    )
                }
            }.onFailure { e ->
                viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load surahs",
                    )
                }
            }
    }
}
