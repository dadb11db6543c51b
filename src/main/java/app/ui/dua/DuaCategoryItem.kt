package app.ui.dua

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.braverix.app.ui.dua.DuaViewModel

/**
 * The contexts card of a category, one row per context. A tap runs DuaStateAction kind 0: a
 * context with a single dua opens that dua's detail by id; any other opens the context's list,
 * with the context as both key and title.
 */
@Composable
fun DuaCategoryItem(callback: (String, String) -> Unit, navigation: (Int) -> Unit, viewModel: DuaViewModel, colors: AppColors, items: List<String>) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = if (colors.isDark) Color(0xFF111111) else Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column {
            items.forEachIndexed { index, title ->
                SubcategoryRow(title, DuaStateAction(viewModel.filterByContext(title), navigation, callback, title, 0))
                if (index < items.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = if (colors.isDark) Color(0xFF374151).copy(alpha = 0.3f) else Color(0xFFF3F4F6).copy(alpha = 0.8f)
                    )
                }
            }
        }
    }
}
