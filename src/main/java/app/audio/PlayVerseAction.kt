/*
 * Passes a verse-play request, unchanged, to the audio service.
 */
package app.audio

import com.braverix.app.service.audio.QuranAudioService

suspend fun playVerseAction(service: QuranAudioService, surah: Int, verse: Int, reciterId: String) {
    service.playVerse(surah, verse, reciterId)
}
