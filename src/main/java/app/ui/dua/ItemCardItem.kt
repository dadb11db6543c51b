/*
 * Draws a whole list of dua entries inside one rounded, flat card, with each entry as a DuaItem
 * and inset dividers between them. Because invoke is an extension on LazyItemScope, it can only be
 * called from inside a lazy list item, where the card fills the row width.
 */
package app.ui.dua

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.data.repository.DuaData
import app.theme.AppColors as AppThemeColors

class ItemCardItem(private val actions: (Int) -> Unit, private val theme: AppThemeColors, private val items: List<DuaData>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val isDark = theme.isDark
        Card(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (isDark) Color(0xFF111111) else androidx.compose.ui.graphics.Color.White
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Column(
                modifier = androidx.compose.ui.Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                // Each click reports only the tapped entry's id to actions. An empty list leaves
                // an empty card with no entries or dividers.
                items.forEachIndexed { index, duaData ->
                    DuaItem(
                        dua = duaData,
                        onClick = { actions.invoke(duaData.id) }
                    )

                    // A divider follows every entry but the last, so with three items dividers are
                    // drawn after indices 0 and 1 only.
                    if (index < items.size - 1) {
                        androidx.compose.material3.HorizontalDivider(
                            modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp),
                            color = if (theme.isDark) Color(0xFF374151).copy(alpha = 0.3f)
                            else Color(0xFFF3F4F6).copy(alpha = 0.8f)
                        )
                    }
                }
            }
        }
    }
}
