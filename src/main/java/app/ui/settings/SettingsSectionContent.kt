/*
 * Renders the mosque part of the adhan clock settings: a toggle for using mosque prayer times at
 * home and a row that opens mosque search. Both rows show the selected mosque name from the state,
 * falling back to a prompt text when it is null. The search row calls onNavigate directly, while
 * the toggle's handler comes from selectHomeCallback.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.braverix.app.R
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

private open class SettingsSectionContent(
    private val onNavigate: () -> Unit,
    private val uiState: State<AdhanClockSettingsUiState>,
    private val viewModel: AdhanClockSettingsViewModel
) {
    /**
     * Because this is declared as a ColumnScope extension, it can only be invoked from inside a
     * column's content block, so the two rows and the divider stack vertically.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Home (use mosque times as default)
        ToggleRow(
            icon = Icons.Outlined.Home,
            title = stringResource(R.string.mosque_default_home),
            subtitle = if (uiState.value.selectedMosqueName != null)
                stringResource(R.string.home_uses_mosque, uiState.value.selectedMosqueName ?: "")
            else
                stringResource(R.string.select_mosque_for_times),
            isChecked = uiState.value.useMosqueTimes,
            showDivider = false,
            onCheckedChange = selectHomeCallback(onNavigate, viewModel, uiState)
        )

        SettingsDivider()

        // Mosque search
        SelectableIconRow(
            icon = Icons.Outlined.Search,
            title = stringResource(R.string.find_mosque),
            subtitle = uiState.value.selectedMosqueName ?: stringResource(R.string.select_mosque_for_times),
            onClick = onNavigate
        )
    }
}
