package app.audio

/**
 * currentWordIndex starts at -1, outside any list index; error stays null until a failure is
 * recorded.
 */
data class QuranAudioState(
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val currentSurah: Int = 0,
    val currentVerse: Int = 0,
    val currentWordIndex: Int = -1,
    val position: Long = 0L,
    val duration: Long = 0L,
    val playbackSpeed: Float = 1.0f,
    val repeatMode: QuranRepeatMode = QuranRepeatMode.OFF,
    val reciterId: String = "",
    val reciterName: String = "",
    val error: String? = null,
    val isRepeatingVerse: Boolean = false,
    val repetitionCount: Int = 0,
    val repetitionTarget: Int = 0,
    val maxRepetitions: Int = 3,
    val autoAdvanceEnabled: Boolean = true,
    val totalVerses: Int = 0
)
