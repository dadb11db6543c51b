/*
 * Adds two settings rows with a refresh icon to a column, for refreshing the translation and for
 * reloading translations. Each row sets the same showRefreshDialog flag when tapped. Either row
 * therefore opens whatever dialog the caller shows while that flag is true.
 */
package app.quran.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.braverix.app.R

@Composable
private fun ColumnScope.RefreshSettingsSection(showRefreshDialog: MutableState<Boolean>) {
    QuranSettingsComponents.NavigationItem(
        icon = Icons.Outlined.Refresh,
        title = stringResource(R.string.quran_settings_refresh_translation),
        subtitle = stringResource(R.string.quran_settings_refresh_translation_desc),
        onClick = { showRefreshDialog.value = true },
    )

    // This row uses the same onClick as the one above, so the caller cannot tell which of the two
    // rows was tapped.
    QuranSettingsComponents.NavigationItem(
        icon = Icons.Outlined.Refresh,
        title = stringResource(R.string.quran_settings_reload_translations),
        subtitle = stringResource(R.string.quran_settings_reload_translations_desc),
        onClick = { showRefreshDialog.value = true },
    )
}
