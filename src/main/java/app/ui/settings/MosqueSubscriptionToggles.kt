/*
 * Shows two switch rows for mosque announcement notifications and event calendar sync, with a
 * faded divider between them. Each row mirrors one flag from the state snapshot and passes changes
 * straight to the view model setter.
 */
package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.theme.AppColors as BraverixColors
import com.braverix.app.ui.settings.MosqueSettingsViewModel

@Composable
fun MosqueSubscriptionToggles(viewModel: MosqueSettingsViewModel, colors: BraverixColors, uiState: State<MosqueSettingsUiState>) {
    // This row shares the calendar row's gate: it stays disabled until a mosque has been selected.
    MosqueOptionRow(
        icon = Icons.Outlined.Notifications,
        title = "Mosque Announcements",
        subtitle = "Get notified about mosque news and updates",
        checked = uiState.value.subscribeToNews,
        enabled = uiState.value.selectedMosque != null,
        onCheckedChange = viewModel::setSubscribeToNews
    )

    // Divider
    HorizontalDivider(color = colors.border.copy(alpha = 0.5f))

    // Event Calendar Sync toggle
    MosqueOptionRow(
        icon = Icons.Outlined.CalendarMonth,
        title = "Event Calendar",
        subtitle = "Sync mosque events to your calendar",
        checked = uiState.value.subscribeToCalendar,
        enabled = uiState.value.selectedMosque != null,
        onCheckedChange = viewModel::setSubscribeToCalendar
    )
}
