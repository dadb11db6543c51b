package app.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import app.audio.QuranAudioState
import app.theme.ColorPalettes.LocalColors
import app.quran.QPCFontManager

// ─────────────────────────── Seek Bar ─────────────────────────────────────────

@Composable
fun PlaybackProgress(position: Long, duration: Long, onSeek: (Long) -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalColors.current
    // Holds the thumb fraction (0..1) during a drag, so playback updates do not move the thumb
    // under the finger.
    var dragging by remember { mutableFloatStateOf(0f) }
    var isDragging by remember { mutableStateOf(false) }
    // While dragging, the slider shows the drag position instead of the playback position
    val progress = if (duration > 0) {
        // A zero or negative duration shows an empty bar instead of dividing by it.
        if (isDragging) dragging else position.toFloat() / duration
    } else 0f

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The value is clamped because position can run past duration, which would push the ratio
        // above 1.
        Slider(
            value = progress.coerceIn(0f, 1f),
            onValueChange = { isDragging = true; dragging = it },
            onValueChangeFinished = { isDragging = false; onSeek((dragging * duration).toLong()) },
            modifier = Modifier.fillMaxWidth(),
            colors = SliderDefaults.colors(
                thumbColor = colors.primary,
                activeTrackColor = colors.primary,
                inactiveTrackColor = colors.border,
            ),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = formatTime(position),
                style = MaterialTheme.typography.labelSmall,
                color = colors.textSecondary,
            )
            Text(
                text = formatTime(duration),
                style = MaterialTheme.typography.labelSmall,
                color = colors.textSecondary,
            )
        }
    }
}

// ─────────────────────────── Full Screen Bottom Sheet ─────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SurahSheet(
    audioState: QuranAudioState,
    surahName: String,
    subtitle: String?,
    title: String?,
    verseIndex: Int,
    isPlaying: Boolean,
    onAction: () -> Unit,
    onRepeatClick: () -> Unit,
    onArtworkClick: () -> Unit,
    onClick: () -> Unit,
    onSeek: (Long) -> Unit,
    modifier: Modifier? = Modifier,
) {
    val colors = LocalColors.current
    // Skipping the partial state means the sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The page typeface is looked up again only when verseIndex changes, not on every
    // recomposition.
    val pageFont = remember(verseIndex) { QPCFontManager.getFontForPage(verseIndex) }
    // Keyed on the typeface, so a new FontFamily is built only when the page font actually
    // changes.
    val arabicFont = remember(pageFont) { FontFamily(Typeface(pageFont)) }

    // The sheet exists only while isPlaying is true. Dismissing it calls onClick.
    if (isPlaying) ModalBottomSheet(
        onDismissRequest = onClick,
        sheetState = sheetState,
        modifier = modifier ?: Modifier,
        containerColor = colors.background,
        content = {
            NowPlayingSheetContent(
                audioState = audioState,
                surahName = surahName,
                surahTitle = title,
                subtitle = subtitle,
                arabicFont = arabicFont,
                onArtworkClick = onArtworkClick,
                onSeek = onSeek,
                onRepeatClick = onRepeatClick,
                onAction = onAction,
                colors = colors,
            )
        },
    )
}

@Composable
fun AnimatedPlayerPanel(
    audioState: QuranAudioState,
    surahName: String?,
    subtitle: String?,
    onAction: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val colors = LocalColors.current

    // Reciter whose id matches the given subtitle, if any
    val image = app.reciter.ReciterCatalog.reciters.find { it.id == subtitle }

    // Both enter and exit slide by 10 px combined with a fade.
    AnimatedVisibility(
        visible = true,
        enter = slideInVertically(initialOffsetY = { 10 }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { 10 }) + fadeOut(),
        modifier = modifier,
    ) {
        VerseCard(
            verseAudioState = audioState,
            onClick = onAction,
            onCardClick = onClick,
            colors = colors,
            reciter = image,
            subTitle = surahName ?: "",
        )
    }
}

fun formatTime(ms: Long): String {
    val seconds = ms / 1000
    val minutes = seconds / 60
    val remaining = seconds % 60
    // Seconds are left-padded to two digits, so 125000 ms gives "2:05". Minutes never roll over
    // into hours, so 3725000 ms gives "62:05".
    return "${minutes.toString()}:${String.format("%2s", remaining.toString()).replace(' ', '0')}"
}
