/*
 * Shows the current page number as a bold label, with a smaller fixed "of 604" line under it,
 * centred in a padded column.
 */
package app.pager.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
internal fun PageNumberLabel(currentPage: Int, colors: AppColors) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The number is shown as passed in, with no clamping to the 1 to 604 range.
        Text(
            text = "Page $currentPage",
            color = colors.text,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold,
        )

        // The total is a fixed string and does not follow any page count held elsewhere.
        Text(
            text = "of 604",
            color = colors.textSecondary,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
