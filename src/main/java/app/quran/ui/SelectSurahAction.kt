/*
 * Selects a surah by id and then loads its page. It uses the cached surah list when one exists and
 * otherwise fetches the list first, saving it as both the full and filtered lists.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.flow.update

internal suspend fun QuranViewModel.selectSurah(surahId: Int) {
    // Selecting the surah that is already selected does nothing, so no page reload happens.
    if (mutableState.value.selectedSurah?.id == surahId) return
    if (mutableState.value.surahs.isNotEmpty()) {
        val surah = mutableState.value.surahs.firstOrNull { it.id == surahId }
        if (surah != null) {
            mutableState.update { it.copy(selectedSurah = surah) }
            loadPage(surahId)
        }
    } else {
        // If the fetch fails, nothing changes. If the id is not found, the list is saved but the
        // selection is left as it was.
        repository.fetchSurahs().onSuccess { surahs ->
            mutableState.update { it.copy(surahs = surahs, filteredSurahs = surahs) }
            val surah = surahs.firstOrNull { it.id == surahId }
            if (surah != null) {
                mutableState.update { it.copy(selectedSurah = surah) }
                loadPage(surahId)
            }
        }
    }
}
