/*
 * Loads one surah's verses with the chosen translation into the view model's state, setting
 * isLoadingVerses around the request and clearing any earlier error. The translation id comes from
 * settings and defaults to 131. fetchVerse runs first with the numeric id, then fetchPageText
 * supplies either the verses or the error message.
 */
package app.quran.ui

import android.util.Log
import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.flow.update

internal class VersesLoader(
    private val viewModel: QuranViewModel,
    private val surahNumber: Int,
) {
    suspend fun load() {
        viewModel.mutableState.update { it.copy(isLoadingVerses = true, error = null) }
        val translationId =
            viewModel.mutableState.value.settings
                ?.selectedTranslation ?: "131"
        // A non-numeric id such as "abc" becomes 131 for fetchVerse, while fetchPageText still
        // gets the raw string.
        val translationIdInt = translationId.toIntOrNull() ?: 131
        Log.d("QuranViewModel", "Loading verses for surah $surahNumber with translation $translationId")
        viewModel.repository
            .fetchVerse(surahNumber, translationIdInt)
        viewModel.repository
            .fetchPageText(surahNumber, translationId)
            .onSuccess { verses ->
                Log.d(
                    "QuranViewModel",
                    "Loaded ${verses.size} verses, first has ${verses.firstOrNull()?.translations?.size ?: 0} translations",
                )
                viewModel.mutableState.update {
                    it.copy(isLoadingVerses = false, verses = verses)
                }
            }.onFailure { e ->
                Log.e("QuranViewModel", "Failed to load verses", e)
                viewModel.mutableState.update {
                    it.copy(isLoadingVerses = false, error = e.message ?: "Failed to load verses")
                }
            }
    }
}
