/*
 * Draws the player's central control from a QuranAudioState: a 32 dp spinner while audio loads,
 * otherwise a 36 dp pause or play icon, both tinted with the theme background color.
 */
package app.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.audio.QuranAudioState
import app.theme.AppColors

class PlayPauseButton(
    private val audioState: QuranAudioState,
    private val colors: AppColors
) {

    @Composable
    fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // Loading takes priority: when isLoading is true, isPlaying is not consulted at all.
            if (audioState.isLoading) {
                CircularProgressIndicator(
                    Modifier.size(32.dp),
                    colors.background,
                    strokeWidth = 3.dp
                )
            } else {
                // The icon and its content description test the same flag, so the spoken label
                // always matches the drawn symbol.
                Icon(
                    if (audioState.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = if (audioState.isPlaying) "Pause" else "Play",
                    tint = colors.background,
                    modifier = Modifier.size(36.dp)
                )
            }
        }
    }
}
