package app.audio

import android.content.Context
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import app.config.ServiceUrls
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class AdhanPreviewTest {
    @Test
    fun aReciterPreviewReportsPlayingThroughTheManagerAndStops() {
        LocalServers.start()
        val manager = AdhanAudioPreviewManager(ApplicationProvider.getApplicationContext<Context>())
        // As the adhan clock settings start a preview (AdhanClockSettingsHandler2, kind 10).
        val player = ExoPlayer.Builder(manager.context).build()
        player.addListener(AdhanPreviewPlayerListener(manager, player))
        manager.player = player
        manager.state.value = AdhanPreviewState(isLoading = true, currentReciterId = "abdul_basit")
        player.setMediaItem(MediaItem.fromUri(ServiceUrls.of(AdhanAudioPreviewManager.RECITERS.getValue("abdul_basit"))))
        player.prepare()
        player.play()

        val end = System.currentTimeMillis() + 30_000
        while (!manager.stateFlow.value.isPlaying && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertEquals(AdhanPreviewState(isPlaying = true, currentReciterId = "abdul_basit"), manager.stateFlow.value)

        manager.stopPreview()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertEquals(AdhanPreviewState(), manager.stateFlow.value)
    }
}
