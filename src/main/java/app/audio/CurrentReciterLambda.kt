/*
 * Copies a QuranAudioState, which the cast requires, with a new `reciterName`. Case 0 needs a
 * non-null `segmentResult`, while other cases fall back to a fixed default name.
 */
package app.audio

internal class CurrentReciterLambda(
    private val segmentResult: SurahAudioData?,
    // Selects which of the two merged lambdas runs
    private val field: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val state = p1 as QuranAudioState
        return when (field) {
            0 -> state.copy(reciterName = segmentResult!!.reciterName)
            else -> state.copy(reciterName = segmentResult?.reciterName ?: "Mishary Rashid Alafasy")
        }
    }
}
