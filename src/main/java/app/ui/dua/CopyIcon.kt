package app.ui.dua

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The copy icon at a fixed 18dp in the secondary text colour. The description is what screen
 * readers hear: "Copy Arabic", "Copy Translation" or "Copy Transliteration".
 */
@Composable
fun CopyIcon(colors: AppColors, description: String = "Copy Arabic") {
    Icon(Icons.Default.ContentCopy, description, Modifier.size(18.dp), tint = colors.textSecondary)
}
