/*
 * Draws a column of category rows, each tied to a remembered click action that reports its
 * category string, with an inset divider between rows whose colour and alpha depend on the theme's
 * dark flag.
 */
package app.ui.dua

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors as AppThemeColors

@Composable
fun CategoryCardContent(
    onCategoryClick: (String) -> Unit,
    colors: AppThemeColors,
    categories: List<String>,
) {
    Column {
        categories.forEachIndexed { index, category ->
            val onClick = remember(onCategoryClick, category) { DuaClickAction(onCategoryClick, category) }
            CategoryRow(category, onClick)
            // Divider between rows, not after the last one
            if (index < categories.size - 1) {
                val color: Color
                val alpha: Float
                // Dark themes use a fainter divider (alpha 0.3) than light themes (alpha 0.8).
                if (colors.isDark) {
                    color = Color(0xFF374151)
                    alpha = 0.3f
                } else {
                    color = Color(0xFFF3F4F6)
                    alpha = 0.8f
                }
                // The 68dp start padding keeps the divider from reaching the row's start edge, and
                // copy replaces the base colour's alpha with the one chosen above.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 68.dp),
                    color = color.copy(alpha = alpha),
                )
            }
        }
    }
}
