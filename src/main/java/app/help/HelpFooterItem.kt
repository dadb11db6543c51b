/*
 * Shows the help screen's closing note as small, medium-weight text in the theme's secondary
 * color; the LazyItemScope receiver limits callers to a lazy list item block.
 */
package app.help

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors
import com.braverix.app.R

@Composable
fun LazyItemScope.HelpFooterItem(colors: AppColors) {
    val str = stringResource(R.string.help_footer_text)
    Text(
        text = str,
        style = MaterialTheme.typography.bodySmall,
        color = colors.textSecondary,
        fontWeight = FontWeight.Medium
    )
}
