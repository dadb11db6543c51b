/*
 * Builds the display settings card, where each row reads one field of the settings UI state for
 * its label or value. Four rows open dialogs by handing their own MutableState flag to
 * ShowDialogAction. The smart fill toggle instead forwards changes to the view model through
 * AdhanClockSettingsAction. SettingsDivider calls placed between the rows separate them.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DesktopWindows
import androidx.compose.material.icons.outlined.Fullscreen
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.quran.ui.ShowDialogAction
import app.ui.settings.AdhanClockSettingsAction as ClickHandler
import com.braverix.app.R
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import app.template.AdhanClockTemplates
import java.util.Locale

class SettingsListItem(
  private val uiState: State<AdhanClockSettingsUiState>,
  private val windowsFlag: MutableState<Boolean>,
  private val paletteFlag: MutableState<Boolean>,
  private val timerFlag: MutableState<Boolean>,
  private val viewModel: AdhanClockSettingsViewModel,
  private val imagesFlag: MutableState<Boolean>
) {
  @Composable
  fun invoke(scope: LazyItemScope) {
    SettingsSectionCard(title = stringResource(R.string.adhan_clock_display_settings)) {
      val savedTemplate = uiState.value.selectedTemplateId

      // Unknown template ids fall back to the id with its first letter capitalized
      val currentTemplate = AdhanClockTemplates.allTemplates.find { it.id == savedTemplate }
      // Locale.ROOT keeps the capitalization independent of the device language. For example, a
      // saved id of classic with no matching template is shown as Classic.
      val templateLabel = currentTemplate?.name ?: savedTemplate.replaceFirstChar { it.uppercase(
        Locale.ROOT) }

      // Each ShowDialogAction is wrapped in remember, so the same instance is reused across
      // recompositions instead of being rebuilt on every state change.
      SelectableIconRow(
        icon = Icons.Outlined.DesktopWindows,
        title = stringResource(R.string.template_style),
        value = templateLabel,
        onClick = remember { ShowDialogAction(windowsFlag, 23) }
      )

      SettingsDivider()

      IconTitleRow(
        icon = Icons.Outlined.Palette,
        title = stringResource(R.string.accent_color),
        description = stringResource(R.string.accent_color_desc),
        accentColor = uiState.value.accentColor,
        onClick = remember { ShowDialogAction(paletteFlag, 24) }
      )

      SettingsDivider()

      SelectableIconRow(
        icon = Icons.Outlined.Timer,
        title = stringResource(R.string.slideshow_duration),
        value = formatDuration(uiState.value.slideshowDuration),
        onClick = remember { ShowDialogAction(timerFlag, 25) }
      )

      SettingsDivider()

      // showDivider is false because the SettingsDivider call after this row supplies the
      // separator. The ClickHandler alias stands for AdhanClockSettingsAction and is built anew on
      // each composition.
      ToggleRow(
        icon = Icons.Outlined.Fullscreen,
        title = stringResource(R.string.smart_fill),
        description = stringResource(R.string.smart_fill_description),
        isChecked = uiState.value.enableSmartFill,
        onCheckedChange = ClickHandler(viewModel, 14),
        showDivider = false
      )

      SettingsDivider()

      // The count shown is the size of backgroundImages in the UI state, so an empty list passes
      // zero to the image_count string.
      SelectableIconRow(
        icon = Icons.Outlined.Image,
        title = stringResource(R.string.background_images),
        value = stringResource(R.string.image_count, uiState.value.backgroundImages.size),
        onClick = remember { ShowDialogAction(imagesFlag, 26) }
      )
    }
  }
}
