/*
 * Renders the dark mode row of a settings column. It builds a status line from the current
 * settings state, and when tapped it hands the dark mode flag to ShowDialogAction.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.quran.ui.ShowDialogAction
import app.ui.callbacks.ColumnContent
import com.braverix.app.R

class DarkModeSettingsSection(private val darkModeFlag: MutableState<Boolean>, private val uiState: State<AdhanClockSettingsUiState>) :
  ColumnContent<ColumnScope> {
  @Composable
  override
  fun invoke(scope: ColumnScope) {
    val title = stringResource(R.string.dark_mode)
    // Reading uiState.value here makes the row recompose when the state changes. When night
    // brightness is on, nightDimLevel is formatted into the active string; otherwise the fixed
    // disabled string is shown.
    val status = if(uiState.value.nightBrightnessEnabled) {
      stringResource(R.string.dark_mode_active, uiState.value.nightDimLevel)
    } else {
      stringResource(R.string.dark_mode_disabled)
    }

    SelectableIconRow(
      icon = Icons.Outlined.DarkMode,
      title = title,
      value = status,
      onClick = remember { ShowDialogAction(darkModeFlag, 27) }
    )
  }
}
