/*
 * Turns ExoPlayer callbacks into updates of the manager's AdhanPreviewState. Each callback reads
 * the current value, copies it with only the affected fields changed, and writes it back, so
 * unrelated fields such as the reciter id survive. Only a finished track clears the reciter. An
 * error stores its message and leaves that message in place until `stopPreview` resets the state.
 */
package app.audio

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Player listener for adhan preview manager.
 */
internal class AdhanPreviewPlayerListener(
    private val manager: AdhanAudioPreviewManager,
    private val player: ExoPlayer
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        val state = manager.state
        when (playbackState) {
            Player.STATE_BUFFERING -> state.value = state.value.copy(isLoading = true)
            // Being ready does not mean playing (for example, when play-when-ready is off), so
            // `isPlaying` is read from the player itself.
            Player.STATE_READY -> state.value = state.value.copy(isLoading = false, isPlaying = player.isPlaying)
            // Only the ended state clears `currentReciterId`. Idle keeps it.
            Player.STATE_ENDED -> state.value = state.value.copy(isLoading = false, isPlaying = false, currentReciterId = null)
            Player.STATE_IDLE -> state.value = state.value.copy(isLoading = false, isPlaying = false)
        }
    }

    /**
     * Pausing or resuming can change `isPlaying` without any playback-state change, so it is
     * tracked here separately.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        manager.state.value = manager.state.value.copy(isPlaying = isPlaying)
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.e("AdhanAudioPreviewManager", "Player error: ${error.message}")
        // A null exception message becomes the text "Playback error", so `error` is never null
        // after a failure.
        manager.state.value = manager.state.value.copy(isPlaying = false, isLoading = false, error = error.message ?: "Playback error")
    }
}
