/*
 * Renders a settings section as an uppercased label from a string resource, an 8 dp gap, and a
 * flat rounded card. The card's body is a SectionCardContent that receives the palette and both
 * click callbacks unchanged.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.domain.model.BrightnessTrigger
import app.theme.AppColors
import java.util.Locale

class SectionHeaderItem(
    private val palette: AppColors,
    private val onPrimaryClick: BrightnessTrigger,
    private val onSecondaryClick: BrightnessTrigger
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Locale.ROOT makes the uppercasing independent of the device language, so letters such as
        // i are not mapped by locale-specific rules.
        Text(
            text = stringResource(2131886809).uppercase(Locale.ROOT),
            color = palette.textSecondary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(8.dp))
        // With both elevations at zero, no shadow is drawn and no tonal overlay is mixed into
        // palette.surface, so the card shows exactly that color.
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = palette.surface,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            content = SectionCardContent(palette, onPrimaryClick, onSecondaryClick)
        )
    }
}
