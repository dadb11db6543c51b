/*
 * Stacks one row per dua in a column, each row calling onDua with its own entry, and draws inset
 * dividers only between rows, tinted by the theme's dark flag.
 */
package com.braverix.app.ui.dua

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.data.repository.DuaData
import app.ui.dua.DuaItem
import app.theme.AppColors as BraverixColors

@Composable
fun CategoryCardContent(
    categories: List<DuaData>,
    c: BraverixColors,
    onDua: (DuaData) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = androidx.compose.ui.Alignment.Start) {
        categories.forEachIndexed { idx, cat ->
            DuaItem(cat) { onDua(cat) }
            // Only between rows: with 3 entries, idx 0 and 1 draw a divider and idx 2 does not, so
            // none trails the last row; an empty list draws nothing.
            if (idx < categories.size - 1) {
                // Dark mode uses a lower alpha, 0.3 against 0.8.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = if (c.isDark) Color(0xFF374151).copy(alpha = 0.3f) else Color(0xFFF3F4F6).copy(alpha = 0.8f)
                )
            }
        }
    }
}
