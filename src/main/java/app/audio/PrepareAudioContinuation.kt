/*
 * A suspending block that ignores its scope and asks QuranAudioService to prepare audio for
 * `reciterId` starting at `startAyah`. It finishes when `prepareAudio` returns.
 */
package app.audio

import com.braverix.app.service.audio.QuranAudioService
import kotlinx.coroutines.CoroutineScope

internal class PrepareAudioContinuation(
    private val service: QuranAudioService,
    private val reciterId: Int,
    private val startAyah: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.prepareAudio(reciterId, startAyah)
    }
}
