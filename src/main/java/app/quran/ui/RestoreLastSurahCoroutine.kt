package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.flow.first

/**
 * Helper class for restoring the user's last reading position
 */
internal class RestoreLastSurahCoroutine(
    private val viewModel: QuranViewModel
) {
    suspend operator fun invoke() {
        // Load last read position from progress repository
        val progress = viewModel.repository.progressFlow.first()
        val lastSurahId = progress.currentSession.surah
        
        if (lastSurahId != null) {
            // Find the surah object from loaded surahs
            val surah = viewModel.mutableState.value.surahs.find { it.id == lastSurahId }
            if (surah != null) {
                viewModel.setCurrentSurah(surah)
            }
        }
    }
}
