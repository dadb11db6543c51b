package app.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.audio.QuranAudioState
import app.reciter.ReciterData
import app.theme.AppColors as BraverixColors

/**
 * Composable function that represents a UI element for viewing a Verse
 *
 * It displays a Row with following elements:
 * - Optional Reciter Image: Optional (hide or display)
 * - Verse Details: Always displayed information about the Verse
 * - A progress indicator while loading, otherwise an icon button
 */
@Composable
fun AnimatedVisibilityScope.VerseCard(
    reciter: ReciterData?,
    verseAudioState: QuranAudioState,
    colors: BraverixColors,
    onCardClick: () -> Unit,
    onClick:() -> Unit,
    subTitle: String
) {
    // The whole card calls onCardClick when tapped. Taps on the inner icon button are handled by
    // that button and go to onClick instead. The transparent colour and zero elevation let
    // whatever is behind the card show through, with no shadow.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCardClick() },
        color = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        VerseRowContent(
            reciter = reciter,
            verseAudioState = verseAudioState,
            colors = colors,
            onClick = onClick,
            subTitle = subTitle
        )
    }
}
