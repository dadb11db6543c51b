/*
 * Draws one row of a lazy list for choosing a prayer calculation method. The row resolves its
 * method from the list index, marks it selected when it equals the caller's current choice, and
 * shows the method's name with its Fajr and Isha angles.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.model.PrayerCalculationMethod
import app.theme.AppColors

/**
 * Calculation method item
 */
@Composable
fun LazyItemScope.CalculationMethodItem(
    index: Int,
    selectedMethod: PrayerCalculationMethod?,
    onMethodSelect: (PrayerCalculationMethod) -> Unit,
    colors: AppColors
) {
    // The index must be within PrayerCalculationMethod.entries, or this lookup throws; the list is
    // expected to have exactly entries.size items.
    val method = PrayerCalculationMethod.entries[index]
    // Tapping anywhere on the row reports the same method as tapping the radio button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onMethodSelect(method) }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // When selectedMethod is null, no row shows as selected.
        RadioButton(
            selected = method == selectedMethod,
            onClick = { onMethodSelect(method) }
        )
        Spacer(Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = method.displayName,
                style = MaterialTheme.typography.bodyMedium,
                color = colors.text
            )
            // The angles are shown in degrees, for example "Fajr: 18.0° / Isha: 17.0°" if both are
            // Doubles with those values.
            Text(
                text = "Fajr: ${method.fajrAngle}° / Isha: ${method.ishaAngle}°",
                style = MaterialTheme.typography.bodySmall,
                color = colors.textSecondary
            )
        }
    }
}
