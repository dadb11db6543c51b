/*
 * Wraps the content from ClickAction in a full-width Surface for use inside a lazy list item,
 * tinted with the palette's card background at 30% opacity.
 */
package app.quran.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors as BraverixColors

@Composable
private fun LazyItemScope.LazyItemSurface(palette: BraverixColors) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = palette.cardBackground.copy(alpha = 0.3f),
    ) {
        ClickAction(palette)
    }
}
