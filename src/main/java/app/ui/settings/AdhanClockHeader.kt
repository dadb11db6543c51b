/*
 * Builds the Adhan clock block of a settings list: an uppercase section label, a small gap, then a
 * rounded surface holding the enforcement switch row, and a larger gap after it. The selected
 * calculation method's name is looked up here and handed down as the row's description, so the
 * switch row never reads the method table itself.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors
import app.ui.layout.SpacerHelper
import com.braverix.app.R
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import java.util.Locale

@Composable
fun LazyItemScope.AdhanClockHeader(
    palette: BraverixColors,
    selectedClockId: Int,
    onCheckedChange: AdhanClockSettingsAction,
    checked: Boolean,
    expandedState: MutableState<Boolean>
) {
    Text(
        text = stringResource(R.string.adhan_clock_label).uppercase(locale = Locale.ROOT),
        style = MaterialTheme.typography.labelMedium,
        color = palette.textSecondary,
        fontWeight = FontWeight.SemiBold
    )

    SpacerHelper.spacer(height = 8, modifier = Modifier)

    // Takes the name of the first (id, name) pair whose id equals selectedClockId; an id missing
    // from the table falls back to "Unknown".
    val selectedMethod = AdhanClockSettingsViewModel.calculationMethods.firstOrNull {
        it.first == selectedClockId
    }?.second ?: "Unknown"

    Surface(
        shape = RoundedCornerShape(12.dp),
        color = palette.background,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        SwitchSettingRow(
            onCheckedChange = onCheckedChange,
            checked = checked,
            palette = palette,
            expandedState = expandedState,
            description = selectedMethod
        )
    }

    SpacerHelper.spacer(height = 24, modifier = Modifier)
}
