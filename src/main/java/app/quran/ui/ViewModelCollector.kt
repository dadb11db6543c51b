/*
 * Copies every audio state emitted by the holder into the view model's UI state, and collectLatest
 * drops updates that have gone stale.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/** Collects the audio player state. */
suspend fun ViewModelCollector(viewModel: QuranViewModel) {
    viewModel.audioStateHolder.state.collectLatest { audio -> viewModel.mutableState.update { it.copy(audioState = audio) } }
}
