/*
 * Shows a full-width "continue reading" row for the last-read position: a label and location text
 * on the left, with a play icon pushed to the right edge. The caller supplies the surah and the
 * position separately, and the surah may be null.
 */
package app.quran.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.domain.model.Surah
import app.theme.AppColors as BraverixColors

@Composable
fun ContinueReadingCard(
    palette: BraverixColors,
    surah: Surah?,
    verse: LastReadPosition,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                text = "Continue Reading",
                style = MaterialTheme.typography.labelLarge,
                color = palette.primary,
                fontWeight = FontWeight.SemiBold,
            )
            // If surah is null, the surah number from the position is used instead, so surah null,
            // surahNumber 2 and verseNumber 255 render as "Surah 2, Verse 255".
            Text(
                text = "${surah?.nameSimple ?: "Surah ${verse.surahNumber}"}, Verse ${verse.verseNumber}",
                style = MaterialTheme.typography.bodySmall,
                color = palette.textSecondary,
            )
        }
        // This composable sets no click handler, so the icon is only decorative and any tap
        // behaviour has to come from the caller.
        Icon(
            imageVector = Icons.Default.PlayCircle,
            contentDescription = "Continue",
            tint = palette.primary,
            modifier = Modifier.size(32.dp),
        )
    }
}
