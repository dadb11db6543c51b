package app.audio

/**
 * State for adhan preview playback.
 */
data class AdhanPreviewState(
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val currentReciterId: String? = null,
    val error: String? = null
)
