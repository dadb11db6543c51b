/*
 * Wraps the dua rows in a flat card with 20dp rounded corners, passing the list, colors and
 * callback unchanged to CategoryCardContent.
 */
package com.braverix.app.ui.dua

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.data.repository.DuaData
import app.theme.AppColors as BraverixColors

@Composable
fun CategoryCardItem(
    categories: List<DuaData>,
    c: BraverixColors,
    onDua: (DuaData) -> Unit
) {
    // With zero elevation, the container color alone sets the card apart: a fixed dark fill when
    // c.isDark, else white.
    Card(
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(if (c.isDark) Color(0xFF111111) else Color.White),
        elevation = CardDefaults.cardElevation(0.dp)
    ) { CategoryCardContent(categories, c, onDua) }
}
