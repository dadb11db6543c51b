package app.ui.dua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.data.repository.DuaData
import app.theme.AppColors

/** The bar title for a dua: its category, or "Dua" while there is no dua; 18 sp bold, one line. */
@Composable
fun TitleText(dua: DuaData?, colors: AppColors) {
    Text(dua?.category ?: "Dua", color = colors.text, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1)
}
