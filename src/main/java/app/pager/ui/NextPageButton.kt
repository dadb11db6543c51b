/*
 * Draws the 20 dp forward arrow icon and dims it at the last page. It only shows that state and
 * handles no clicks.
 */
package app.pager.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
internal fun NextPageButton(currentPage: Int, colors: AppColors) {
    // Pages below 604 use the normal text colour, and page 604 or above fades to 30% alpha
    // secondary text. For example, page 603 is bright and page 604 is dimmed.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
        contentDescription = "Next page",
        modifier = Modifier.size(20.dp),
        tint = if (currentPage < 604) {
            colors.text
        } else {
            colors.textSecondary.copy(alpha = 0.3f)
        },
    )
}
