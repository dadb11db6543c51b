/*
 * Draws the skip-to-previous-verse icon, whose tint shows whether there is a verse before the
 * current one.
 */
package app.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.audio.QuranAudioState
import app.theme.AppColors

class PreviousVerseIcon(
    private val audioState: QuranAudioState,
    private val colors: AppColors
) {

    @Composable
    fun invoke() {
        // Only a currentVerse above 1 gets the normal text color; at 1 or less the icon is drawn
        // in the secondary text color at half alpha.
        Icon(
            Icons.Default.SkipPrevious,
            contentDescription = "Previous verse",
            tint = if (audioState.currentVerse > 1) colors.text else colors.textSecondary.copy(alpha = 0.5f),
            modifier = Modifier.size(32.dp)
        )
    }
}
