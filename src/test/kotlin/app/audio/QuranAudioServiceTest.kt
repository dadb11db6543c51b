/*
 * Drives QuranAudioService with intents, as the system would, and checks what it publishes: the
 * state holder that a composed player panel shows, the foreground notification and the ExoPlayer's
 * own state. Each test starts the service after the local servers and destroys it afterwards. The
 * looper-driven wait lets the player's timers follow real time, so positions and the end of
 * playback can be observed.
 */
package app.audio

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.media3.common.Player
import app.player.AnimatedPlayerPanel
import com.braverix.app.service.audio.QuranAudioService
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ServiceController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuranAudioServiceTest {
    @get:Rule
    val rule = createComposeRule()

    private var started: ServiceController<QuranAudioService>? = null
    /**
     * Throws if it is read before startService.
     */
    private val holder get() = started!!.get().audioStateHolder

    /** Creates the service as the system does; the application's Hilt component injects it. */
    private fun startService(): ServiceController<QuranAudioService> {
        // The servers come up before the service is created, so its first fetches can reach them.
        LocalServers.start()
        return Robolectric.buildService(QuranAudioService::class.java).create().also { started = it }
    }

    /** Releases the media session, whose id is unique in the process, and the player. */
    @After
    fun destroyService() {
        started?.destroy()
    }

    private fun ServiceController<QuranAudioService>.send(action: String, configure: Intent.() -> Unit = {}) {
        // Prefixes the action with the app's package, so "PAUSE" is sent as that package's PAUSE
        // action; startCommand's flags and start id are both 0.
        withIntent(Intent("com.braverix.app.$action").apply(configure)).startCommand(0, 0)
    }

    /**
     * Runs the main looper, where the service and the player report, until the condition holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        var last = System.nanoTime()
        // Returns on timeout without failing; the assertions that follow report the failure.
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // The looper's clock, which the player's timers follow, keeps up with the clock on the wall.
            val now = System.nanoTime()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last))
            last = now
        }
    }

    @Test
    @Config(shadows = [RealTimeAudioTrack::class])
    fun playPauseNextAndStopReachTheMiniPlayerAndTheNotification() {
        val controller = startService()
        val service = controller.get()
        // The panel shows the holder's state, so text and content-description checks read exactly
        // what the service published.
        rule.setContent {
            val state by holder.state.collectAsState()
            AnimatedPlayerPanel(state, "Al-Baqarah", "sudais", {}, {}, Modifier)
        }

        controller.send("PLAY") { putExtra("surah_number", 2); putExtra("verse_number", 3); putExtra("reciter_id", "sudais") }
        waitFor { service.exoPlayer!!.isPlaying }
        rule.onNodeWithText("Surah 2 • Verse 3").assertExists()
        rule.onNodeWithContentDescription("Pause").assertExists()
        rule.onNodeWithContentDescription("Abdul Rahman Al-Sudais").assertExists()
        // Actions are Previous, the play or pause action, then Next, so index 1 is the middle
        // action, which reads "Pause" while playing.
        assertEquals("Pause", shadowOf(service).lastForegroundNotification.actions[1].title)
        assertEquals("Abdurrahman As-Sudais", holder.state.value.reciterName)
        // The state's verse count is that of surah 2.
        assertEquals(286, holder.state.value.totalVerses)

        // From here on, the checks read what the service published when it handled PAUSE.
        controller.send("PAUSE")

        rule.onNodeWithContentDescription("Play").assertExists()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(listOf("Previous", "Play", "Next"), notification.actions.map { it.title.toString() })

        controller.send("NEXT_VERSE")
        rule.onNodeWithText("Surah 2 • Verse 4").assertExists()
        waitFor { service.exoPlayer!!.currentPosition >= 30_000 }
        // In these recitations each verse spans 10 s, so verse 4 starts at 30,000 ms. Because
        // playback is paused, the position stays at exactly that value once the seek lands.
        assertEquals(30_000L, service.exoPlayer!!.currentPosition)

        controller.send("STOP")
        // STOP empties the player, removes the foreground notification and clears the playing
        // flag.
        assertEquals(Player.STATE_IDLE, service.exoPlayer!!.playbackState)
        assertNull(shadowOf(service).lastForegroundNotification)
        assertFalse(holder.state.value.isPlaying)
    }

    @Test
    fun stopWhileTheSurahIsFetchedLeavesThePlayerEmpty() {
        val controller = startService()
        // STOP follows PLAY at once, while the surah's audio is still being fetched.
        controller.send("PLAY") { putExtra("surah_number", 113); putExtra("reciter_id", "sudais") }
        controller.send("STOP")
        // The wait runs the looper for about 3 s of wall time, long enough for a late fetch to
        // finish, and the player must still have no items.
        val end = System.currentTimeMillis() + 3_000
        waitFor { System.currentTimeMillis() > end }
        assertEquals(0, controller.get().exoPlayer!!.mediaItemCount)
    }

    @Test
    fun theEndOfASurahLeadsToTheNextUntilTheLastEnds() {
        // Robolectric's own audio track: the tone plays to its end at once.
        val controller = startService()
        // Surah 113 has 6 verses; starting at verse 5 leaves little to play before the end.
        controller.send("PLAY") { putExtra("surah_number", 113); putExtra("verse_number", 5); putExtra("reciter_id", "sudais") }
        waitFor { holder.state.value.totalVerses == 6 && controller.get().exoPlayer!!.playbackState == Player.STATE_ENDED }
        // One more second lets the service handle the end and move on to the next surah.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(114, holder.state.value.currentSurah)
        // The next surah starts at its first verse, not at the verse where the last one ended.
        assertEquals(1, holder.state.value.currentVerse)
        // Surah 114 is the last one, and the state stays on it without playing.
        assertFalse(holder.state.value.isPlaying)
    }
}
