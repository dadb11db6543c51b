/*
 * Wraps the settings info content in a full-width card with 12 dp rounded corners and a background
 * of the primary colour at 10% opacity. Each composition builds a new InfoCardBody with the same
 * colours and hands it the card's ColumnScope.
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
import app.theme.AppColors

class InfoCardItem(private val colors: AppColors) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = colors.primary.copy(alpha = 0.1f)
            ),
            content = { InfoCardBody(colors).invoke(this) }
        )
    }
}
