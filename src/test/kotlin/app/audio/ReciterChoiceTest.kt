/*
 * Checks that QuranAudioManager turns a catalog reciter id into that reciter's name, an audio URL
 * passed through ServiceUrls, and one timed segment per verse. It also checks that an unknown id
 * falls back to a default reciter.
 */
package app.audio

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.ServiceUrls
import kotlinx.coroutines.runBlocking
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReciterChoiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aReciterOfTheCatalogPlaysHisOwnRecitationVerseByVerse() = runBlocking {
        LocalServers.start()
        // Built directly from the context and a reciter database helper, with no injection.
        val manager = QuranAudioManager(context, ReciterDatabaseHelper(context))
        val audio = manager.getSurahAudio(2, "yasser_al_dosari")!!
        assertEquals("Yasser Al-Dosari", audio.reciterName)
        assertEquals(ServiceUrls.of("https://server11.mp3quran.net/yasser/2.mp3"), audio.audioUrl)
        // One segment per verse of surah 2.
        assertEquals(286, audio.segments.size)
        // Segment index 1 is verse 2, from 10,000 to 20,000 ms.
        assertEquals("2 10000 20000", audio.segments[1].let { "${it.verseNumber} ${it.startMs} ${it.endTime}" })
        // An id of no reciter takes the first one.
        assertEquals("Mishari Rashid Alafasy", manager.getSurahAudio(2, "unknown")!!.reciterName)
    }
}
