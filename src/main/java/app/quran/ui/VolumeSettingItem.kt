/*
 * Shows a settings row for picking a reciter, using a volume icon. The subtitle is the selected
 * reciter's name, or a "select reciter" prompt when none is set. Tapping the row sets
 * showReciterDialog to true so the caller can open the picker.
 */
package app.quran.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.braverix.app.R

@Composable
internal fun ColumnScope.VolumeSettingItem(
    uiState: State<QuranSettingsState>,
    showReciterDialog: MutableState<Boolean>,
) {
    // Reading uiState.value during composition makes this row recompose when the selected reciter
    // changes.
    val reciter = uiState.value.selectedReciter
    QuranSettingsComponents.NavigationItem(
        icon = Icons.Outlined.VolumeUp,
        title = stringResource(R.string.quran_settings_reciter),
        subtitle = reciter?.name ?: stringResource(R.string.quran_settings_select_reciter),
        onClick = { showReciterDialog.value = true },
    )
}
