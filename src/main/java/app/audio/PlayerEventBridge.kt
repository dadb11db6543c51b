package app.audio

import android.util.Log
import com.braverix.app.service.audio.QuranAudioService
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Mirrors player callbacks into the audio state and tracks verse and word timing while playing.
class PlayerEventBridge(
    private val service: QuranAudioService
) : Player.Listener {

    override fun onIsPlayingChanged(playing: Boolean) {
        service.updateState { copy(isPlaying = playing) }
        // The notification's play-pause action follows the player.
        service.showPlaybackNotification()

        if (playing) {
            // Cancel any earlier poller so repeated playing callbacks never leave two loops
            // updating state.
            service.playbackJob?.cancel()
            service.playbackJob = service.serviceScope.launch {
                while (isActive) {
                    // Polls every 250 ms; a null exoPlayer reads as position 0.
                    delay(250)
                    val pos = service.exoPlayer?.currentPosition ?: 0L
                    
                    // Log position periodically (every 2 seconds)
                    if (pos % 2000 < 250) {
                        Log.d("QuranAudioService", "Position: ${pos}ms, segments: ${service.verses.size}, first segment: ${service.verses.firstOrNull()?.let { "ayah=${it.ayah} from=${it.from} to=${it.to}" } ?: "none"}")
                    }
                    
                    // Use actual timing segments - check if current position falls within any segment
                    val segment = service.verses.firstOrNull { seg ->
                        pos >= seg.from && pos <= seg.to
                    }
                    
                    // Bounds are inclusive at both ends, so on a shared boundary the earlier
                    // segment in the list wins. With no match the verse is left unchanged.
                    if (segment != null) {
                        val currentVerse = service.audioState.currentVerse
                        // Update verse if changed
                        if (segment.ayah != currentVerse) {
                            Log.d("QuranAudioService", "Verse change detected: ${service.audioState.currentVerse} -> ${segment.ayah} at position $pos (segment: from=${segment.from} to=${segment.to})")
                            service.updateState { 
                                copy(
                                    currentVerse = segment.ayah,
                                    position = pos
                                )
                            }
                        } else {
                            // Just update position
                            service.updateState { copy(position = pos) }
                        }
                    } else {
                        // No segment found for current position - log it
                        if (pos % 2000 < 250) { // Only log every 2 seconds
                            Log.d("QuranAudioService", "No segment found for position $pos, first 3 segments: ${service.verses.take(3).map { "ayah=${it.ayah}(${it.from}-${it.to})" }}")
                        }
                        // Still update position even if no segment found
                        service.updateState { copy(position = pos) }
                    }
                    
                    // Update word index if we have segment with word-by-word timing
                    if (segment != null && segment.progress.isNotEmpty()) {
                        // Word timings are relative to the segment start, e.g. pos 12500 with from
                        // 12000 gives 500.
                        val relativePos = pos - segment.from
                        val wordProgress = segment.progress.firstOrNull {
                            relativePos >= it.start && relativePos <= it.end
                        }
                        // Writes only when the index changes; if no word matches, the last index
                        // is kept.
                        if (wordProgress != null && wordProgress.wordIndex != service.audioState.currentWordIndex) {
                            service.updateState { copy(currentWordIndex = wordProgress.wordIndex) }
                        }
                    }
                }
            }
        } else {
            // Stops polling; position, verse and word index keep their last values.
            service.playbackJob?.cancel()
            service.playbackJob = null
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Any other value leaves the state untouched.
        when (state) {
            1 -> {
                service.updateState { copy(isLoading = false) }
            }
            2 -> {
                service.updateState { copy(isLoading = true) }
            }
            3 -> {
                service.updateState {
                    copy(
                        isLoading = false,
                        position = service.exoPlayer?.currentPosition ?: 0L
                    )
                }
                // The seek bar's length: the player knows the item's duration once it is ready.
                service.updateState { ViewModelActionLambda(service, 3)(this) as QuranAudioState }
            }
            4 -> {
                service.togglePlayback()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Stores only the error's text form; nothing here clears it again.
        service.updateState { copy(error = error.toString()) }
    }
}
