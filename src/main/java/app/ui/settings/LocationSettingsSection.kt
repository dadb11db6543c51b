/*
 * Draws two settings rows for location, separated by a divider: a switch for automatic detection
 * and a row for choosing a location by hand. Both rows read Compose state owned by the caller. The
 * switch writes autoDetectEnabled and both rows read it. locationGranted disables the switch and
 * the manual row, and prayerState supplies the loading flag, permission status and current
 * location. Turning the switch on either sends CheckLocation to the view model or launches the
 * permission request, and taps on the manual row go to permissionRequested.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.prayer.times.PrayerTimesUiState
import app.theme.AppColors as BraverixColors
import androidx.activity.result.ActivityResultLauncher
import app.prayer.times.PrayerTimesEvent
import com.braverix.app.ui.prayer.PrayerTimesViewModel

@Composable
fun LocationSettingsSection(
    colors: BraverixColors,
    locationGranted: MutableState<Boolean>,
    autoDetectEnabled: MutableState<Boolean>,
    prayerState: State<PrayerTimesUiState>,
    viewModel: PrayerTimesViewModel,
    preferences: ActivityResultLauncher<Array<String>>,
    permissionRequested: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The 36 dp tile uses the primary colour at 15% alpha behind the icon, and the second row
        // repeats it so both icons line up.
        Surface(modifier = Modifier.size(36.dp), shape = RoundedCornerShape(8.dp), color = colors.primary.copy(alpha = 0.15f)) {
            MyLocationIcon(colors, locationGranted)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = "Use Device Location",
                color = if (locationGranted.readFlag()) colors.textMuted else colors.text,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = if (autoDetectEnabled.value) "Auto-detect location enabled" else "Manual location mode",
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // While prayerState reports a location lookup in progress, a small spinner and an 8 dp gap
        // sit before the switch; when the flag clears, both drop out of the layout.
        if (prayerState.value.isLocationLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = colors.primary, strokeWidth = 2.dp)
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The switch is disabled whenever locationGranted holds true, so in that state it cannot
        // be turned on or off from here.
        Switch(
            checked = autoDetectEnabled.value,
            onCheckedChange = { granted ->
                // This is recorded before branching, so turning it off also switches to manual.
                autoDetectEnabled.value = granted
                if (granted) {
                    // With the permission held the location is read at once; otherwise fine and
                    // coarse location are requested together.
                    if (prayerState.value.locationPermissionGranted) {
                        viewModel.onEvent(PrayerTimesEvent.CheckLocation)
                    } else {
                        preferences.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
                    }
                }
            },
            enabled = !locationGranted.value,
        )
    }

    HorizontalDivider()

    // The manual row is active only when auto-detect is off and locationGranted is false. For
    // example, auto off with locationGranted false gives true, while turning auto-detect on greys
    // the title and hides the search icon.
    val clickEnabled = !autoDetectEnabled.value && !locationGranted.value
    val onCitySelected = permissionRequested

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = clickEnabled, onClick = onCitySelected)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(modifier = Modifier.size(36.dp), shape = RoundedCornerShape(8.dp), color = colors.primary.copy(alpha = 0.15f)) {
            // LocationIconLambda returns a composable lambda, and the trailing () invokes it
            // straight away inside the tile.
            LocationIconLambda(colors, autoDetectEnabled, locationGranted)()
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = "Location",
                color = if (clickEnabled) colors.text else colors.textMuted,
                style = MaterialTheme.typography.bodyLarge,
            )
            // For a location with city A and country B, this shows "Auto: A, B" when auto-detect
            // is on and "A, B" otherwise; a null location shows "Location not set".
            Text(
                text = prayerState.value.location?.let { if (autoDetectEnabled.value) "Auto: ${it.city}, ${it.country}" else "${it.city}, ${it.country}" } ?: "Location not set",
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The search icon only signals that the row can be tapped, so it is hidden whenever the
        // click handling is disabled.
        if (clickEnabled) {
            Icon(imageVector = Icons.Default.Search, contentDescription = null, tint = colors.textSecondary)
        }
    }
}
