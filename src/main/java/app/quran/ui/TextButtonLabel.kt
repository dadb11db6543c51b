/*
 * Shows the regenerate_current string in the theme's bodyLarge style, colored from the passed
 * palette rather than the theme; the RowScope receiver restricts calls to row content such as a
 * button's.
 */
package app.quran.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

/**
 * Label of a TextButton, drawn in the primary color with medium weight.
 */
@Composable
fun RowScope.TextButtonLabel(colors: BraverixColors) {
    Text(
        text = stringResource(R.string.regenerate_current),
        color = colors.primary,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodyLarge,
    )
}
