/*
 * Shows two switch rows that decide whether the selected mosque's times drive the in-app prayer
 * times and the Adhan Clock display, with a faded divider between them. Each row takes its checked
 * value from the current state snapshot and hands each flip to the matching view model setter.
 * Both rows are enabled only while selectedMosque is non-null.
 */
package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Tv
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.theme.AppColors as BraverixColors
import com.braverix.app.ui.settings.MosqueSettingsViewModel

/**
 * Reading uiState.value during composition subscribes this composable to the state, so it
 * recomposes whenever the view model publishes new settings.
 */
@Composable
fun MosqueDisplayToggles(colors: BraverixColors, uiState: State<MosqueSettingsUiState>, viewModel: MosqueSettingsViewModel){
        // Use for app toggle
        MosqueOptionRow(
            icon = Icons.Outlined.Apps,
            title = "Use for App Prayer Times",
            subtitle = "Display mosque times in the app",
            checked = uiState.value.useMosqueTimesForApp,
            enabled = uiState.value.selectedMosque != null,
            onCheckedChange = viewModel::setUseMosqueTimesForApp
        )

        // The divider uses the theme border color at half opacity.
        HorizontalDivider(color = colors.border.copy(alpha = 0.5f))

        // Use for Adhan clock toggle
        MosqueOptionRow(
            icon = Icons.Outlined.Tv,
            title = "Use for Adhan Clock",
            subtitle = "Show mosque times on Adhan Clock display",
            checked = uiState.value.useMosqueTimesForAdhanClock,
            enabled = uiState.value.selectedMosque != null,
            onCheckedChange = viewModel::setUseMosqueTimesForAdhanClock
        )
}
