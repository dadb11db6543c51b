package app.audio

import app.quran.MushafLine

internal class ResetStateLambda(
    private val surahNumber: Int,
    // Selects which of the two merged lambdas runs
    private val classId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // classId 0 copies surahNumber into currentVerse and turns repeat off. Any other value
        // builds a line key.
        return when (classId) {
            0 -> {
                val state = p1 as QuranAudioState
                state.copy(currentVerse = surahNumber, repeatMode = QuranRepeatMode.OFF)
            }
            else -> {
                val line = p1 as MushafLine
                "${surahNumber}_${line.lineNumber}"
            }
        }
    }
}
