/*
 * Lays out the sheet from one QuranAudioState snapshot plus display strings the caller has already
 * resolved. The sheet keeps no state: seeks go to onSeek, and each transport button calls one
 * callback. Any change therefore appears only when the caller passes a new audioState.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio.QuranAudioState
import app.theme.AppColors

/**
 * Body of the now-playing sheet: the surah and verse, the playing verse's Arabic text in its page
 * font and its translation, the seek bar, and previous / play-pause / next.
 */
@Composable
internal fun NowPlayingSheetContent(
    audioState: QuranAudioState,
    surahName: String,
    surahTitle: String?,
    subtitle: String?,
    arabicFont: FontFamily,
    onArtworkClick: () -> Unit,
    onSeek: (Long) -> Unit,
    onRepeatClick: () -> Unit,
    onAction: () -> Unit,
    colors: AppColors,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(surahName, color = colors.text, style = MaterialTheme.typography.titleLarge)
        // Shows the raw numbers from audioState; for example, currentVerse 3 and totalVerses 7
        // give "Verse 3 of 7".
        Text("Verse ${audioState.currentVerse} of ${audioState.totalVerses}", color = colors.textSecondary,
            style = MaterialTheme.typography.bodyMedium)
        // A null or empty string skips the line, so no blank text takes up a spaced slot in the
        // column.
        if (!subtitle.isNullOrEmpty()) {
            Text(subtitle, color = colors.text, fontFamily = arabicFont, fontSize = 26.sp, textAlign = TextAlign.Center)
        }
        if (!surahTitle.isNullOrEmpty()) {
            Text(surahTitle, color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center)
        }
        PlaybackProgress(audioState.position, audioState.duration, onSeek)
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
            // The previous-verse button runs onArtworkClick and the next-verse button runs
            // onRepeatClick. Only the middle button runs onAction.
            IconButton(onClick = onArtworkClick) { PreviousVerseIcon(audioState, colors).invoke() }
            // background comes after size, so the primary-colored circle fills the whole 64.dp
            // button behind the play/pause icon.
            IconButton(onClick = onAction, modifier = Modifier.size(64.dp).background(colors.primary, CircleShape)) {
                PlayPauseButton(audioState, colors).invoke()
            }
            IconButton(onClick = onRepeatClick) {
                Icon(Icons.Default.SkipNext, contentDescription = "Next verse", tint = colors.text,
                    modifier = Modifier.size(32.dp))
            }
        }
    }
}
