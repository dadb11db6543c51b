/*
 * Draws a centered header for a lazy list: a 120 dp rounded square filled with the palette's
 * primary color that holds the LogoBox glyph, then the app title and a one-line tagline under it.
 * All colors come from the AppColors palette passed at construction, so a new palette needs a new
 * instance.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import app.theme.AppColors

class AppHeaderItem(
    private val palette: AppColors
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The column fills the width, so CenterHorizontally centers each child across the full row
        // rather than within the widest child.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Corner radius 30 dp on a 120 dp square rounds each corner by a quarter of the side.
            Surface(
                modifier = Modifier.size(120.dp),
                shape = RoundedCornerShape(30.dp),
                color = palette.primary,
                content = { LogoBox() }
            )
            Spacer(Modifier.height(16.dp))
            // copy keeps every other property of TextStyles.title and overrides only the size, to
            // 30 sp.
            Text(
                text = "Minaret",
                color = palette.textPrimary,
                style = TextStyles.title.copy(fontSize = 30.sp)
            )
            Spacer(Modifier.height(4.dp))
            // The column already centers this block, so TextAlign.Center only changes anything
            // when the tagline wraps onto more lines.
            Text(
                text = "Your Islamic Companion",
                color = palette.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
