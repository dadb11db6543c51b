/*
 * Renders the logo glyph, a single bold letter in displayLarge type, centered in a Box. The color
 * is fixed white rather than read from the palette, so it does not follow theme changes; it is
 * drawn inside AppHeaderItem's primary-colored square.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object LogoBox {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = "U",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displayLarge
            )
        }
    }
}
