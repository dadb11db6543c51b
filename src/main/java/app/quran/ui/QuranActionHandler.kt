package app.quran.ui

import androidx.lifecycle.viewModelScope
import com.braverix.app.ui.quran.QuranViewModel
import event.QuranEvent
import kotlinx.coroutines.launch

/**
 * Click handler whose kind picks the event sent to the view model (Kotlin copy of
 * QuranActionHandler.java). Several kinds send the same event: 1 and 3 dismiss the dialog, 5 and 8
 * the sheet, 11 and 12 the error. Any other kind (15: a priority translation download finished)
 * reloads the verses of the open surah.
 */
class QuranActionHandler(val viewModel: QuranViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.onEvent(QuranEvent.SetDisplayMode("with-translation"))
            1, 3 -> viewModel.onEvent(QuranEvent.HideSettingsDialog)
            2 -> viewModel.onEvent(QuranEvent.ResetAllData)
            4 -> viewModel.onEvent(QuranEvent.ShowSettingsDialog)
            5, 8 -> viewModel.onEvent(QuranEvent.HideAudioPlayer)
            6 -> viewModel.onEvent(QuranEvent.SkipNextVerse)
            7 -> viewModel.onEvent(QuranEvent.SkipPrevVerse)
            9 -> viewModel.onEvent(QuranEvent.ShowAudioPlayer)
            10 -> viewModel.onEvent(QuranEvent.TogglePlayPause)
            11, 12 -> viewModel.onEvent(QuranEvent.DismissError)
            13 -> viewModel.onEvent(QuranEvent.LoadSurahList)
            14 -> viewModel.onEvent(QuranEvent.BackToList)
            else -> viewModel.viewModelScope.launch { viewModel.state.value.selectedSurah?.let { viewModel.loadPage(it.id) } }
        }
    }
}
