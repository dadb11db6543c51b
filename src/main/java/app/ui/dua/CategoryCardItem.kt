/*
 * Wraps the category rows in a full-width card with 20dp rounded corners and zero elevation, picks
 * its container colour from the theme's dark flag, and passes the callback, colours and list
 * unchanged to CategoryCardContent.
 */
package app.ui.dua

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors as AppThemeColors

@Composable
fun CategoryCardItem(
    onCategoryClick: (String) -> Unit,
    colors: AppThemeColors,
    categories: List<String>,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (colors.isDark) Color(0xFF111111) else Color.White,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        CategoryCardContent(onCategoryClick, colors, categories)
    }
}
