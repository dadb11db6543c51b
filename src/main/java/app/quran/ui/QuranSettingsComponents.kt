/*
 * Draws the Quran settings screen. The rows are a tappable navigation row and a row with a switch,
 * and a simple top bar holds back and the title. QuranSettingsScreen passes its callbacks to
 * SettingsScaffold, which hosts QuranSettingsContent. That content collects the view model's
 * state, keeps one visibility flag per choice dialog and hands the flags to the section
 * composables that draw the rows. Each dialog is an OptionDialog fed from the state lists, and it
 * reports a pick to a SettingsCallback. ActionCallback saves the transliteration choice in the
 * view model's scope.
 */
package app.quran.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.theme.ColorPalettes.LocalColors
import com.braverix.app.R
import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.launch

/** The rows and the screen of the Quran settings. */
object QuranSettingsComponents {
    /**
     * A full-width tappable row. When enabled is false, taps are ignored and the icon and title
     * turn to the secondary colour. isLoading adds a 20dp spinner at the end of the row.
     */
    @Composable
    fun NavigationItem(
        icon: ImageVector,
        title: String,
        subtitle: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        onClick: () -> Unit
    ) {
        val colors = LocalColors.current
        Row(
            Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(16.dp, 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Icon(icon, contentDescription = null, tint = if (enabled) colors.primary else colors.textSecondary)
            // weight(1f) gives the text all the width left over, which keeps the spinner pinned to
            // the right edge.
            Column(Modifier.weight(1f)) {
                Text(title, color = if (enabled) colors.text else colors.textSecondary)
                Text(subtitle, color = colors.textSecondary)
            }
            if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), color = colors.primary)
        }
    }

    /**
     * Laid out like NavigationItem, but the row itself is not clickable. Only the Switch changes
     * the value, and enabled also disables the switch.
     */
    @Composable
    fun SwitchRow(
        icon: ImageVector,
        title: String,
        description: String,
        checked: Boolean,
        enabled: Boolean,
        onCheckedChange: (Boolean) -> Unit
    ) {
        val colors = LocalColors.current
        Row(
            Modifier.fillMaxWidth().padding(16.dp, 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Icon(icon, contentDescription = null, tint = if (enabled) colors.primary else colors.textSecondary)
            Column(Modifier.weight(1f)) {
                Text(title, color = if (enabled) colors.text else colors.textSecondary)
                Text(description, color = colors.textSecondary)
            }
            // The switch shows checked as it is given. The new value goes to onCheckedChange, and
            // the row only changes once the caller passes a new checked value.
            Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        }
    }

    /**
     * The top bar is a plain Row with back and the title. The third callback becomes
     * QuranSettingsContent's onManageDownloads, so QuranSettingsScreen's onManageDownloads ends up
     * there.
     */
    @Composable
    fun SettingsScaffold(onBackClick: () -> Unit, onTafseerSettingsClick: () -> Unit, viewModel: QuranSettingsViewModel) {
        Scaffold(topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                }
                // The title reads the text colour from LocalColors, while the back icon keeps the
                // default tint.
                Text(stringResource(R.string.settings_sheet_title), color = LocalColors.current.text)
            }
        }) { padding ->
            Column(Modifier.padding(padding)) { QuranSettingsContent(viewModel, onTafseerSettingsClick) }
        }
    }
}

/** The Quran settings screen: back, the download manager, and the settings rows. */
@Composable
fun QuranSettingsScreen(onBack: () -> Unit, onManageDownloads: () -> Unit, viewModel: QuranSettingsViewModel) =
    QuranSettingsComponents.SettingsScaffold(onBack, onManageDownloads, viewModel)

/** The Quran settings rows with the choice dialogs they open. */
@Composable
fun QuranSettingsContent(viewModel: QuranSettingsViewModel, onManageDownloads: () -> Unit = {}) {
    // collectAsState makes every read of state.value below recompose when the view model's state
    // changes.
    val state = viewModel.state.collectAsState()
    // The five flags are remembered, so they start false and reset when this content leaves
    // composition. Each flag opens its dialog while it is true.
    val showDisplayMode = remember { mutableStateOf(false) }
    val showLanguage = remember { mutableStateOf(false) }
    val showTranslation = remember { mutableStateOf(false) }
    val showFontSize = remember { mutableStateOf(false) }
    val showReciter = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The section content receives the first four flags together with the view model and
        // state. VolumeSettingItem receives only the reciter flag.
        SettingsSectionContent(onManageDownloads, state, showDisplayMode, showLanguage, showTranslation, viewModel, showFontSize)
        VolumeSettingItem(state, showReciter)
    }
    // The dialogs come after the column, so they are added on top of the content. Each
    // SettingsCallback gets the view model, its dialog's flag and a kind number.
    OptionDialog(showDisplayMode, QuranDisplayMode.entries, { it.label }, SettingsCallback(viewModel, showDisplayMode, 2))
    // The language dialog does not pass the option itself. It casts the pick to LanguageInfo and
    // hands its name on, so the callback receives a string.
    OptionDialog(showLanguage, state.value.availableLanguages, { it.name }, { language: Any? ->
        SettingsCallback(viewModel, showLanguage, 3)((language as LanguageInfo).name)
    })
    // The label joins a translation's name and language; for example, name "Sahih" and language
    // "English" show as "Sahih (English)".
    OptionDialog(showTranslation, state.value.availableTranslations, { "${it.name} (${it.language})" }, SettingsCallback(viewModel, showTranslation, 4))
    OptionDialog(showFontSize, Category.entries, { it.label }, SettingsCallback(viewModel, showFontSize, 0))
    OptionDialog(showReciter, state.value.availableReciters, { it.name }, SettingsCallback(viewModel, showReciter, 1))
}

/**
 * The helper is generic for labelling, but onSelect takes Any?, so callers receive the option
 * untyped and must cast it.
 */
@Composable
private fun <T> OptionDialog(visible: MutableState<Boolean>, options: List<T>, label: (T) -> String, onSelect: (Any?) -> Unit) {
    // Returning early means nothing is composed while the flag is false.
    if (!visible.value) return
    // Dismissing or pressing Close only clears the flag. Picking an option calls onSelect and does
    // not hide the dialog here.
    AlertDialog(
        onDismissRequest = { visible.value = false },
        confirmButton = { TextButton(onClick = { visible.value = false }) { Text(stringResource(R.string.action_close)) } },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // The options sit in a scrolling column, so a long list such as the sixteen
                // reciters stays reachable inside the dialog.
                options.forEach { option ->
                    Text(label(option), Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(12.dp), color = LocalColors.current.text)
                }
            }
        }
    )
}

/** The transliteration switch: saves the choice (kind 1). */
class ActionCallback(private val viewModel: QuranSettingsViewModel, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The save runs in viewModelScope, so it carries on after the composable leaves and is
        // cancelled with the view model. The switch value is passed on unchanged.
        viewModel.viewModelScope.launch { SaveTransliterationCoroutine(viewModel, enabled)() }
    }
}
