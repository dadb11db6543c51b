package app.audio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The Quran player's state, shared by the audio service, which updates it, and the reader, which
 * reads it.
 */
class AudioStateHolder {
    private val mutableState = MutableStateFlow(QuranAudioState())

    val audioState: StateFlow<QuranAudioState> = mutableState.asStateFlow()

    /** The same state under the name the reader uses. */
    val state: StateFlow<QuranAudioState> get() = audioState

    fun updateState(newState: QuranAudioState) {
        mutableState.value = newState
    }
}
