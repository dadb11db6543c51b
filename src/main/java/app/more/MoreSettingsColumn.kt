/*
 * Lays out the settings group as a column of two chevron rows, aligned to the top and start and
 * split by a divider. Each row's click handler is a NavigationAction built from the same navigator
 * with a different number: 1 for the first row and 2 for the second. The class keeps no state, so
 * every invoke call rebuilds both handlers.
 */
package app.more

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController as AppNavigator
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

class MoreSettingsColumn(
    private val palette: BraverixColors,
    private val navigator: AppNavigator,
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            SettingsRow(
                            icon        = Icons.Outlined.Settings,
                            label       = stringResource(R.string.more_settings_label),
                            onClick     = NavigationAction(navigator, 1),
                            palette     = palette,
                            showChevron = true,
                        )
            // The divider is drawn only between the two rows, not above or below them.
            SectionDivider(palette)
            SettingsRow(
                            icon        = Icons.Outlined.CloudDownload,
                            label       = stringResource(R.string.more_data_label),
                            onClick     = NavigationAction(navigator, 2),
                            palette     = palette,
                            showChevron = true,
                        )
        }
    }
}
