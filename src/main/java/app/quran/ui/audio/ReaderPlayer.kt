package app.quran.ui.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio.QuranAudioState
import app.theme.ColorPalettes.LocalColors

/** The reader's player bar: shown once a surah plays, with play/pause and stop. */
@Composable
fun MiniPlayer(
    audioState: QuranAudioState,
    title: String,
    reciterId: String?,
    onToggle: () -> Unit,
    onStop: () -> Unit,
    modifier: Modifier
) {
    if (audioState.currentSurah <= 0) return
    val colors = LocalColors.current
    Row(
        modifier.fillMaxWidth().padding(12.dp).clip(RoundedCornerShape(12.dp)).background(colors.surface).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text("$title ${audioState.currentSurah}:${audioState.currentVerse}", color = colors.text)
            Text(audioState.reciterName.ifEmpty { reciterId ?: "" }, color = colors.textSecondary, fontSize = 12.sp)
        }
        IconButton(onClick = onToggle) {
            Icon(if (audioState.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow, contentDescription = null, tint = colors.primary)
        }
        IconButton(onClick = onStop) { Icon(Icons.Default.Close, contentDescription = null, tint = colors.textSecondary) }
    }
}

/** The expanded player: the verse being recited, its translation, seek bar and verse controls. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NowPlayingPanel(
    audioState: QuranAudioState,
    surahName: String,
    arabicText: String,
    translation: String?,
    pageNumber: Int,
    expanded: Boolean,
    onToggle: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onCollapse: () -> Unit,
    onSeek: (Long) -> Unit,
    modifier: Modifier?
) {
    if (!expanded) return
    val colors = LocalColors.current
    ModalBottomSheet(onDismissRequest = onCollapse, modifier = modifier ?: Modifier, containerColor = colors.background) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            IconButton(onClick = onCollapse) { Icon(Icons.Default.KeyboardArrowDown, contentDescription = null, tint = colors.text) }
            Text("$surahName \u2022 ${audioState.currentVerse} \u2022 $pageNumber", color = colors.textSecondary)
            Text(arabicText, color = colors.text, fontSize = 24.sp, textAlign = TextAlign.Center, modifier = Modifier.padding(vertical = 16.dp))
            translation?.let { Text(it, color = colors.textSecondary, textAlign = TextAlign.Center) }
            val duration = audioState.duration
            Slider(
                value = if (duration > 0) (audioState.position.toFloat() / duration).coerceIn(0f, 1f) else 0f,
                onValueChange = { onSeek((it * duration).toLong()) }
            )
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                IconButton(onClick = onPrevious) { Icon(Icons.Default.SkipPrevious, contentDescription = null, tint = colors.text) }
                IconButton(onClick = onToggle) {
                    Icon(if (audioState.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow, contentDescription = null, tint = colors.primary)
                }
                IconButton(onClick = onNext) { Icon(Icons.Default.SkipNext, contentDescription = null, tint = colors.text) }
            }
        }
    }
}
