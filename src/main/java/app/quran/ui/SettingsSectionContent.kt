/*
 * Renders the Quran settings rows from the current QuranSettingsState. Most rows open a selector:
 * a remembered ShowDialogAction sets the matching MutableState flag. The downloads row calls
 * onReset instead, and the transliteration switch reports changes through ActionCallback.
 */
package app.quran.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Book
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material.icons.outlined.FormatSize
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.TextFields
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.quran.ui.QuranSettingsComponents.NavigationItem
import app.quran.ui.QuranSettingsComponents.SwitchRow
import com.braverix.app.R
import com.braverix.app.ui.quran.QuranSettingsViewModel

@Composable
fun SettingsSectionContent(
    onReset: () -> Unit,
    settingsState: State<QuranSettingsState>,
    showPageSelector: MutableState<Boolean>,
    showLanguageSelector: MutableState<Boolean>,
    showTranslationSelector: MutableState<Boolean>,
    viewModel: QuranSettingsViewModel,
    showFontSizeSelector: MutableState<Boolean>
) {
        // Kind 7 makes ShowDialogAction set showPageSelector to true, so this display mode row
        // opens the page selector. remember keeps one action instance across recompositions, so
        // the click handler's identity stays stable.
        NavigationItem(
            icon = Icons.Outlined.Visibility,
            title = stringResource(R.string.display_mode),
            subtitle = settingsState.value.displayMode.label,
            enabled = !settingsState.value.isMushafMode,
            onClick = remember { ShowDialogAction(showPageSelector, 7) }
        )

        // Kind 0 sets showLanguageSelector to true. Like every row here except downloads, it is
        // disabled while isMushafMode is true.
        NavigationItem(
            icon = Icons.Outlined.Language,
            title = stringResource(R.string.translation),
            subtitle = settingsState.value.selectedLanguage,
            enabled = !settingsState.value.isMushafMode,
            onClick = remember { ShowDialogAction(showLanguageSelector, 0) }
        )

        val selectedTranslation = settingsState.value.selectedTranslation
        // When no translation is chosen, selectedTranslation is null and the row shows the
        // localized "please select" text instead of a name.
        val translationSubtitle = selectedTranslation?.name ?: stringResource(R.string.please_select)

        // Kind 1 sets showTranslationSelector to true. isLoadingTranslations is passed through as
        // the row's isLoading flag.
        NavigationItem(
            icon = Icons.Outlined.Book,
            title = stringResource(R.string.translation),
            subtitle = translationSubtitle,
            enabled = !settingsState.value.isMushafMode,
            isLoading = settingsState.value.isLoadingTranslations,
            onClick = remember { ShowDialogAction(showTranslationSelector, 1) }
        )

        // The downloads row calls onReset directly and has no enabled argument, so it stays
        // available in Mushaf mode.
        NavigationItem(
            icon = Icons.Outlined.CloudDownload,
            title = stringResource(R.string.manage_downloads),
            subtitle = stringResource(R.string.download_manager),
            onClick = onReset
        )

        // Unlike the remembered dialog actions, this ActionCallback is created anew on every
        // recomposition.
        SwitchRow(
            icon = Icons.Outlined.TextFields,
            title = stringResource(R.string.transliteration),
            description = stringResource(R.string.show_pronunciation_guide),
            checked = settingsState.value.showTransliteration,
            enabled = !settingsState.value.isMushafMode,
            onCheckedChange = ActionCallback(viewModel, 1)
        )

        // Kind 2 sets showFontSizeSelector to true. The subtitle shows the current font size
        // label.
        NavigationItem(
            icon = Icons.Outlined.FormatSize,
            title = stringResource(R.string.arabic_font_size),
            subtitle = settingsState.value.fontSize.label,
            enabled = !settingsState.value.isMushafMode,
            onClick = remember { ShowDialogAction(showFontSizeSelector, 2) }
        )
    }
