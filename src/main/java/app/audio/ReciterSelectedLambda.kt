package app.audio

internal class ReciterSelectedLambda(
    private val surahNumber: Int,
    private val position: Int,
    private val reciterId: String
) : (Any?) -> Any? {

    /**
     * Selecting a reciter marks the state as loading and clears the previous error. position is
     * stored in currentVerse.
     */
    override fun invoke(p1: Any?): Any? {
        val state = p1 as QuranAudioState
        return state.copy(
            isLoading = true,
            currentSurah = surahNumber,
            currentVerse = position,
            reciterId = reciterId,
            error = null
        )
    }
}
