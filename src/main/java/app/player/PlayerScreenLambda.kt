package app.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.audio.QuranAudioState
import app.quran.ui.QuranActionHandler
import app.quran.ui.VerseCallbackLambda

// Re-invokes SurahSheet with the captured arguments.
class PlayerScreenLambda(
    private val audioState: QuranAudioState,
    private val surahName: String,
    private val subtitle: String,
    private val title: String,
    private val verseIndex: Int,
    private val isPlaying: Boolean,
    private val onPrevClick: QuranActionHandler,
    private val onNextClick: QuranActionHandler,
    private val onRepeatClick: QuranActionHandler,
    private val onShuffleClick: QuranActionHandler,
    private val onSeekChange: VerseCallbackLambda,
    private val modifier: Modifier
) {

    @Composable
    fun invoke() {
        // Arguments go through in constructor order, which must match SurahSheet's parameter
        // order. Every call passes the same references captured at construction.
        SurahSheet(audioState, surahName, subtitle, title, verseIndex, isPlaying, onPrevClick, onNextClick, onRepeatClick, onShuffleClick, onSeekChange, modifier)
    }
}
