/*
 * Renders the links section of the settings list: a fixed caption above a themed card, whose rows
 * come from SupportLinksCardContent along with the pass-through privacy and terms callbacks and
 * context.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppShapes
import app.theme.TextStyles
import app.theme.AppColors

@Composable
fun LazyItemScope.LinksSectionItem(theme: AppColors, onPrivacyClick: () -> Unit, onTermsClick: () -> Unit, context: Context) {
    Column {
        // The caption is hard-coded text, not a string resource, so it does not follow the device
        // language.
        Text(text = "LINKS & SUPPORT", style = TextStyles.CaptionStyle, color = theme.textSecondary, modifier = Modifier.padding(bottom = 12.dp))
        Card(shape = RoundedCornerShape(AppShapes.cardCornerRadius), colors = CardDefaults.cardColors(containerColor = theme.card)) {
            // The Card's content lambda supplies the ColumnScope receiver that
            // SupportLinksCardContent needs.
            SupportLinksCardContent(theme, onPrivacyClick, onTermsClick, context)
        }
    }
}
