package app.ui.dua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** Bold 24 sp heading in the primary text color, shown exactly as given. */
@Composable
fun HeadingText(colors: AppColors, text: String) {
    Text(text, color = colors.text, fontSize = 24.sp, fontWeight = FontWeight.Bold)
}
