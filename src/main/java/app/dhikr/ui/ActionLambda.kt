/*
 * Packs many small click handlers into one callable. Three untyped slots hold whatever each caller
 * needs, and the integer code picks which branch of invoke casts them and runs. The branches reset
 * picker state, advance or leave the dhikr flow, and share a dua through the system share sheet.
 * Others choose between continuing and starting reading, switch bottom tabs, open a surah, launch
 * a settings coroutine, confirm or dismiss pending selections, and apply an adhan clock image.
 * Each instance must be built with the types its code expects, because a mismatch only fails as a
 * ClassCastException when the handler fires.
 */
package app.dhikr.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.viewModelScope
import app.data.remote.AdhanClockImage
import app.data.repository.DuaData
import app.more.NavigationAction
import app.nav.NavigateLambda
import app.quran.ui.Category
import app.quran.ui.FajrAdhanToggleAction
import app.quran.ui.LastReadPosition
import app.quran.ui.OptionItem
import app.quran.ui.QuranDisplayMode
import app.quran.ui.SettingsCallback
import app.quran.ui.TranslationInfo
import com.braverix.app.ui.quran.QuranViewModel
import app.ui.bottombar.TabItem
import app.ui.dashboard.LastReadingPosition
import app.ui.settings.AdhanClockSettingsAction
import com.braverix.app.ui.dhikr.DhikrViewModel
import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.launch

/**
 * Slots are stored as Any? so that one class serves every branch, and each branch reads them
 * differently. The same slot may be a state, a view model, a context or a callback, depending on
 * trailingBtnClicked.
 */
internal class ActionLambda(
    private val updateState: Any?,
    private val duaData: Any?,
    private val ensureInitialization: Any?,
    private val trailingBtnClicked: Int,
) : () -> Unit {

    /**
     * Builds the code 0 reset handler. The second argument lands in ensureInitialization and the
     * third in duaData, so the argument order differs from the primary constructor.
     */
    constructor(
        updateState: MutableState<*>,
        ensureInitialization: MutableIntState,
        duaData: MutableState<*>,
    ) : this(
        updateState = updateState,
        duaData = duaData,
        ensureInitialization = ensureInitialization,
        trailingBtnClicked = 0,
    )

    /**
     * Takes duaData first and updateState third, unlike the primary constructor, so positional
     * calls must follow this order.
     */
    constructor(
        duaData: Any?,
        ensureInitialization: Any?,
        updateState: MutableState<*>,
        trailingBtnClicked: Int,
    ) : this(
        updateState = updateState as Any?,
        duaData = duaData,
        ensureInitialization = ensureInitialization,
        trailingBtnClicked = trailingBtnClicked,
    )

    /**
     * Typed variant of the previous constructor with the same reordering. The parameter types here
     * are checked only at construction, and invoke still casts each slot again for its branch.
     */
    constructor(
        duaData: Function0<*>,
        updateState: MutableState<*>,
        ensureInitialization: Function1<*, *>,
        trailingBtnClicked: Int,
    ) : this(
        updateState = updateState as Any?,
        duaData = duaData,
        ensureInitialization = ensureInitialization,
        trailingBtnClicked = trailingBtnClicked,
    )

    override fun invoke() {
        // Codes 0 through 11 have explicit branches; any other value, negative numbers included,
        // falls into the adhan clock branch at the end.
        when (trailingBtnClicked) {
// clear state
            0 -> {
                // Resets three pieces of state together: the held value becomes null, the counter
                // returns to 0, and the flag becomes false.
                val icon = updateState as MutableState<Any?>
                val count = ensureInitialization as MutableIntState
                val initialItem = duaData as MutableState<Boolean>
                icon.value = null
                count.intValue = 0
                initialItem.value = false
            }

            1 -> {
                val onBack = duaData as NavigationAction
                val state = ensureInitialization as State<DhikrUiState>
                // A non-negative selectedItemIndex means an item is active, so the view model
                // advances. An index of -1, for example, invokes the back action instead.
                if (state.value.selectedItemIndex >= 0) {
                    val viewModel = updateState as DhikrViewModel
                    viewModel.onAction(DhikrAction.Advance)
                } else {
                    onBack.invoke()
                }
            }

            2 -> {
                val context = updateState as Context
                val dua = duaData as DuaData
                val seed = ensureInitialization as String
                // Text is assembled as the Arabic, a blank line, then the localized text for the
                // seed string. An optional transliteration and an optional source follow, each
                // preceded by a blank line. With neither present, the result is just the Arabic, a
                // blank line and one localized line.
                val shareText = buildString {
                    append(dua.arabic)
                    append("\n\n")
                    appendLine(dua.getLocalizedText(seed))
                    dua.transliteration?.let { translit ->
                        appendLine()
                        appendLine(translit)
                    }
                    dua.formatSource()?.let { source ->
                        appendLine()
                        appendLine("Source: $source")
                    }
                }
                // A plain-text send intent is wrapped in a chooser titled "Share Dua", so the
                // system list of receiving apps is shown on each share.
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                }
                context.startActivity(
                    Intent.createChooser(sendIntent, "Share Dua")
                )
            }

            3 -> {
                val onContinueReading = duaData as () -> Unit
                val savedItem = updateState as LastReadingPosition?
                val onStartReading = ensureInitialization as () -> Unit
                // The stored reading position decides the action: present means continue, and null
                // means start reading.
                if (savedItem != null) {
                    onContinueReading.invoke()
                } else {
                    onStartReading.invoke()
                }
            }

            4 -> {
                val haptic = updateState as HapticFeedback
                val navController = duaData as androidx.navigation.NavHostController
                val item = ensureInitialization as TabItem
                // The long-press haptic runs first, then the tab's screen route is handed to the
                // navigation controller together with NavigateLambda(28).
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                val route = item.screen.route
                navController.j(
                    NavigateLambda(28),
                    route,
                )
            }

            5 -> {
                val viewModel = updateState as QuranViewModel
                val lastRead = duaData as LastReadPosition
                val onClose = ensureInitialization as () -> Unit
                // The view model receives the surah number from the last-read position before
                // onClose runs.
                viewModel.invoke(lastRead.surahNumber)
                onClose()
            }

            6 -> {
                val map = updateState as MutableState<Any?>
                val savedState = duaData as QuranSettingsViewModel
                val node = ensureInitialization as String
                // The toggle runs in the settings view model's scope, so it is not tied to this
                // click handler. Because launch does not wait for the block, the state below is
                // cleared without waiting for the toggle to finish.
                savedState.viewModelScope.launch(
                    block = FajrAdhanToggleAction(savedState, node),
                )
                map.value = null
            }

            7 -> {
                val onDismiss = duaData as () -> Unit
                val pendingSelection = updateState as State<QuranDisplayMode?>
                val newValue = ensureInitialization as SettingsCallback
                // Codes 7 to 10 share one rule: a non-null pending selection goes to the callback
                // and dismiss is skipped, while with nothing selected only dismiss runs.
                val clonedEntity = pendingSelection.value
                if (clonedEntity != null) {
                    newValue.invoke(clonedEntity)
                } else {
                    onDismiss()
                }
            }

            8 -> {
                val onDismiss = duaData as () -> Unit
                val selectedEntity = updateState as State<Category?>
                val newValue = ensureInitialization as SettingsCallback
                val clonedEntity = selectedEntity.value
                if (clonedEntity != null) {
                    newValue.invoke(clonedEntity)
                } else {
                    onDismiss()
                }
            }

            9 -> {
                val onDismiss = duaData as () -> Unit
                val pendingSelection = updateState as State<String?>
                val newValue = ensureInitialization as SettingsCallback
                val clonedEntity = pendingSelection.value
                if (clonedEntity != null) {
                    newValue.invoke(clonedEntity)
                } else {
                    onDismiss()
                }
            }

            10 -> {
                val onDismiss = duaData as () -> Unit
                val pendingSelection = updateState as State<OptionItem?>
                val newValue = ensureInitialization as SettingsCallback
                val clonedEntity = pendingSelection.value
                if (clonedEntity != null) {
                    newValue.invoke(clonedEntity)
                } else {
                    onDismiss()
                }
            }

            11 -> {
                val onDismiss = duaData as () -> Unit
                val selectedEntity = updateState as State<TranslationInfo?>
                val newValue = ensureInitialization as SettingsCallback
                val clonedEntity = selectedEntity.value
                // Unlike codes 7 to 10, dismiss runs after the callback as well, so it fires
                // whether or not a translation was chosen.
                if (clonedEntity != null) {
                    newValue.invoke(clonedEntity)
                }
                onDismiss()
            }

            else -> {
                // Hands the chosen image to the settings action first, and only then clears the
                // held state to null.
                val viewModel = duaData as AdhanClockSettingsAction
                val input = ensureInitialization as AdhanClockImage
                val onDismiss = updateState as MutableState<Any?>
                viewModel.invoke(input)
                onDismiss.value = null
            }
        }
    }
}
