/*
 * Draws the app-settings block of the More screen: a dark-mode switch and a language row, with a
 * divider between them. The switch reads isDarkModeState and forwards each toggle to
 * viewModel.toggleDarkMode rather than changing local state. The language row shows the selected
 * language's native name. Clicking it only sets showLanguageDialogState to true, so showing the
 * dialog is left to whoever observes that state.
 */
package app.more

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.material.icons.outlined.Language
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import com.braverix.app.R
import com.braverix.app.ui.more.MoreViewModel

// ─── Sub-composables ─────────────────────────────────────────────────────────

@Composable
fun MoreScreenContent(colors: AppColors, isDarkModeState: State<Boolean>, viewModel: MoreViewModel, selectedLanguageState: State<AppLanguage>, showLanguageDialogState: MutableState<Boolean>) {
    // Reading isDarkModeState.value and selectedLanguageState.value inside this content makes the
    // block recompose whenever either state changes.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /* ── App Settings section ──────────────────── */
        SettingsSwitchRow(
            icon = Icons.Outlined.DarkMode,
            title = stringResource(R.string.more_dark_mode),
            isChecked = isDarkModeState.value,
            onCheckedChange = { viewModel.toggleDarkMode(it) },
            colors = colors
        )

        SectionDivider(colors)

        SettingsRow(
            icon = Icons.Outlined.Language,
            label = stringResource(R.string.more_language),
            description = selectedLanguageState.value.nativeName,
            onClick = remember { { showLanguageDialogState.value = true } },
            palette = colors,
            showBottomArrow = true
        )
    }
}
