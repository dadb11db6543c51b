/*
 * Draws the 20 dp back arrow icon and dims it on the first page. It only shows that state and
 * handles no clicks.
 */
package app.pager.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
internal fun PreviousPageButton(currentPage: Int, colors: AppColors) {
    // Pages above 1 use the normal text colour, and page 1 or lower fades to 30% alpha secondary
    // text.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Previous page",
        modifier = Modifier.size(20.dp),
        tint = if (currentPage > 1) {
            colors.text
        } else {
            colors.textSecondary.copy(alpha = 0.3f)
        },
    )
}
