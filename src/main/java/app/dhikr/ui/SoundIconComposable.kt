/*
 * Picks the speaker or the muted icon from the dhikr state's sound flag; reading the State makes
 * the icon recompose when the flag changes.
 */
package app.dhikr.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.theme.AppColors
import dhikr.DhikrUiState

@Composable
fun SoundIcon(theme: AppColors, soundState: State<DhikrUiState>) {
    val soundEnabled = soundState.value.settings.soundEnabled
    // The description names what a tap would do, not the current state.
    Icon(if (soundEnabled) Icons.Default.VolumeUp else Icons.Default.VolumeOff,
        if (soundEnabled) "Mute" else "Unmute", tint = theme.text)
}
