/*
 * Holds the shared playback state for adhan previews and an optional ExoPlayer. Outside code reads
 * `stateFlow`, while AdhanPreviewPlayerListener writes player events into `state`. `stopPreview`
 * halts the player and replaces the state with defaults. RECITERS maps each preview reciter id to
 * a remote audio file address.
 */
package app.audio

import android.content.Context
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Manager for adhan audio preview playback.
 */
class AdhanAudioPreviewManager(internal val context: Context) {

    companion object {
        /**
         * These keys are not always the same strings as the ids in QuranAudioManager.reciters (for
         * example "saad_ghamdi" versus "saad_alghamdi"), so the two lists cannot be matched by id.
         */
        val RECITERS = mapOf(
            "mishary_alafasy" to "https://cdn.aladhan.com/audio/adhan/mishary_alafasy.mp3",
            "abdul_basit" to "https://cdn.aladhan.com/audio/adhan/abdul_basit.mp3",
            "mahmoud_hussary" to "https://cdn.aladhan.com/audio/adhan/hussary.mp3",
            "abdurrahman_sudais" to "https://cdn.aladhan.com/audio/adhan/sudais.mp3",
            "saad_ghamdi" to "https://cdn.aladhan.com/audio/adhan/ghamdi.mp3",
            "maher_muaiqly" to "https://cdn.aladhan.com/audio/adhan/muaiqly.mp3",
            "yasser_dosari" to "https://cdn.aladhan.com/audio/adhan/dosari.mp3",
            "nasser_qatami" to "https://cdn.aladhan.com/audio/adhan/qatami.mp3"
        )
    }

    /**
     * Nullable, so `stopPreview` skips the stop call when there is no player and still resets the
     * state.
     */
    internal var player: ExoPlayer? = null
    /**
     * Public and mutable so the listener can copy new values into it; observers should use the
     * read-only `stateFlow` view.
     */
    val state = MutableStateFlow(AdhanPreviewState())

    val stateFlow = state.asStateFlow()

    fun stopPreview() {
        Log.d("AdhanAudioPreviewManager", "Stopping preview")
        player?.stop()
        // A fresh default state clears `currentReciterId`, `error` and both flags in one
        // assignment.
        state.value = AdhanPreviewState()
    }

}
