/*
 * Emits a full-width card with 12dp rounded corners as a lazy-list item and fills it with
 * AboutCardContent drawn in the given palette.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

class SettingsCardItem(
    private val palette: BraverixColors
) {
    @Composable
    fun LazyItemScope.Content() {
        // The container color is the palette primary at 10% alpha, so the card shows as a light
        // tint of primary over whatever lies beneath it.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = palette.primary.copy(alpha = 0.1f)
            ),
            content = {
                AboutCardContent(palette)
            }
        )
    }
}
