package app.audio

import com.braverix.app.service.audio.QuranAudioService
import kotlinx.coroutines.CoroutineScope

internal class RestoreStateContinuation(
    private val service: QuranAudioService,
    private val surahNumber: Int,
    private val savedState: QuranAudioState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only reciterId is read from savedState. The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Starts the surah from its first ayah with the saved reciter
        service.playVerse(surahNumber, 1, savedState.reciterId)
    }
}
