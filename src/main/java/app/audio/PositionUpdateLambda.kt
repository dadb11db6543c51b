/*
 * Copies a QuranAudioState so that `currentVerse` becomes the segment's ayah and `position`
 * becomes the given playback position.
 */
package app.audio

internal class PositionUpdateLambda(
    private val segment: AudioSegment,
    private val position: Long
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val state = p1 as QuranAudioState
        return state.copy(currentVerse = segment.ayah, position = position)
    }
}
