/*
 * Holds one immutable snapshot of playback: play and load flags, surah, verse and word position,
 * timing, speed, repeat and repetition settings, reciter and last error. Updates are made by
 * copying, and the companion builds a copy from a bit mask that picks, field by field, between the
 * old value and a new value or the default.
 */
package app.audio

/**
 * currentWordIndex defaults to -1 rather than 0, so the first word's index 0 differs from the
 * starting value.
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
) {
    companion object {
        /** The data class's copy with a mask: a set bit keeps that field of [s], a clear one takes the given value
         *  (fields 0–6 and 11) or the field's default (the others). */
        fun copyWithDefaults(
            s: QuranAudioState, isPlaying: Boolean, isLoading: Boolean, currentSurah: Int, currentVerse: Int,
            currentWordIndex: Int, position: Long, duration: Long, reciterId: String?, reciterName: String?,
            error: String?, mask: Int
        ): QuranAudioState {
            // This fresh instance supplies defaults for fields 7, 8 and 12–16, and for reciterId
            // and reciterName when their given value is null.
            val d = QuranAudioState()
            // With mask 0b101, for example, isPlaying and currentSurah are kept from s and
            // isLoading takes the given value.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // totalVerses is always taken from s, whatever the mask says.
            return QuranAudioState(
                if (keep(0)) s.isPlaying else isPlaying, if (keep(1)) s.isLoading else isLoading,
                if (keep(2)) s.currentSurah else currentSurah, if (keep(3)) s.currentVerse else currentVerse,
                if (keep(4)) s.currentWordIndex else currentWordIndex, if (keep(5)) s.position else position,
                if (keep(6)) s.duration else duration, if (keep(7)) s.playbackSpeed else d.playbackSpeed,
                if (keep(8)) s.repeatMode else d.repeatMode, if (keep(9)) s.reciterId else reciterId ?: d.reciterId,
                if (keep(10)) s.reciterName else reciterName ?: d.reciterName, if (keep(11)) s.error else error,
                if (keep(12)) s.isRepeatingVerse else d.isRepeatingVerse,
                if (keep(13)) s.repetitionCount else d.repetitionCount,
                if (keep(14)) s.repetitionTarget else d.repetitionTarget,
                if (keep(15)) s.maxRepetitions else d.maxRepetitions,
                if (keep(16)) s.autoAdvanceEnabled else d.autoAdvanceEnabled, s.totalVerses
            )
        }
    }
}
