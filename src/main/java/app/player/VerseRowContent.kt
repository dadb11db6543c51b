/*
 * Lays out one horizontal verse row: an optional reciter thumbnail, a two-line text column that
 * fills the leftover width, and a trailing control. The trailing control is a spinner while audio
 * loads and an icon button otherwise. Every value shown comes from the QuranAudioState and strings
 * passed in, and the row keeps no state of its own.
 */
package app.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.audio.QuranAudioState
import app.reciter.ReciterData
import app.theme.AppColors as BraverixColors

/**
 * Only the trailing button's callback arrives here, so taps on the row itself must be wired by the
 * caller.
 */
@Composable
internal fun VerseRowContent(
    reciter: ReciterData?,
    verseAudioState: QuranAudioState,
    colors: BraverixColors,
    onClick:() -> Unit,
    subTitle: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp, vertical = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // artist image....
        if (reciter != null) {
            Image(
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                painter = painterResource(reciter.imageResId),
                contentDescription = reciter.name,
            )
            // This gap sits inside the null check, so with no reciter the text starts right at the
            // 16dp row padding.
            Spacer(modifier = Modifier.width(12.dp))
        }

        // weight(1f) gives the text column whatever width the image, spacers and trailing control
        // leave, so long titles ellipsize instead of pushing the button off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val currentVerse = verseAudioState.currentVerse
            // A verse number of 0 or less builds no label, so the headline falls back to subTitle
            // and both lines repeat it; for example, surah 2, verse 3 gives "Surah 2 • Verse 3".
            val startVerse = if (currentVerse > 0){
                "Surah ${verseAudioState.currentSurah} • Verse $currentVerse"
            }else null
            Text(
                text = startVerse ?: subTitle,
                color = colors.text,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = subTitle,
                color = colors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.width(16.dp))

        // The spinner is 24dp wide and the button 48dp, so the text column's width changes when
        // loading toggles.
        if (verseAudioState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                strokeWidth = 2.dp,
                color = colors.primary
            )
        } else {
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(48.dp)
            ) {
                // The value returned by PlayPauseButton is invoked here, inside the button's
                // content lambda.
                PlayPauseButton(verseAudioState, colors).invoke()
            }
        }
    }
}
