/*
 * Fits the settings screen body into a padding-taking content slot. The received padding values
 * are applied to a Box, and SettingsContent is drawn inside it with the given content callback and
 * view model.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.callbacks.ColumnContent
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

class SettingsBoxContent(private val content: () -> Unit, private val viewModel: AdhanClockSettingsViewModel) : ColumnContent<PaddingValues> {
  @Composable
  override
  fun invoke(paddingValues: PaddingValues) {
    Box(modifier = Modifier
      .padding(
      paddingValues
    )) {
      SettingsContent(
        content,
        viewModel=viewModel
      )
    }
  }
}
