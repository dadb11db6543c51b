/*
 * Draws the fixed heading above the list of downloaded translations, in the theme's medium title
 * style and the palette's text color.
 */
package app.quran.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** "Downloaded Translations" section header. */
@Composable
fun DownloadedHeader(palette: AppColors) {
    // 16 dp above separates it from earlier content, and 8 dp below keeps it close to the list it
    // heads.
    Text(
        text = "Downloaded Translations",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
        color = palette.text,
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
    )
}
