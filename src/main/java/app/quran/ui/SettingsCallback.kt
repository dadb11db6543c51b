/*
 * Implements a one-argument function whose callbackId decides how the untyped value is cast and
 * which save coroutine starts in the settings view model's scope. Every branch hides the dialog
 * right after launching, so the dialog closes before the save finishes.
 */
package app.quran.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.launch

/** Settings selection callback: saves the chosen value and closes the dialog. */
class SettingsCallback(
    private val viewModel: QuranSettingsViewModel,
    private val dialogVisible: MutableState<Boolean>,
    private val callbackId: Int
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        val typedValue = value
        // Ids 0 to 3 are matched explicitly, and any other id, negative ones included, treats the
        // value as TranslationInfo.
        when (callbackId) {
            0 -> {
                // A value of the wrong type for the id throws ClassCastException here, before any
                // coroutine starts or the dialog closes.
                val linkRow = typedValue as LinkRow
                viewModel.viewModelScope
                    .launch { saveFontSize(linkRow, viewModel) }
                dialogVisible.value = false
            }
            1 -> {
                val reciter = typedValue as Reciter
                viewModel.viewModelScope
                    .launch { ReciterSelectContinuation(viewModel, reciter).run() }
                dialogVisible.value = false
            }
            2 -> {
                val displayMode = typedValue as DisplayMode2
                viewModel.viewModelScope
                    .launch { saveDisplayMode(displayMode, viewModel) }
                dialogVisible.value = false
            }
            3 -> {
                val translationId = typedValue as String
                viewModel.viewModelScope
                    .launch { SelectTranslationContinuation(viewModel, translationId).run() }
                dialogVisible.value = false
            }
            else -> {
                val translationInfo = typedValue as TranslationInfo
                viewModel.viewModelScope
                    .launch { SaveTranslationCoroutine(viewModel, translationInfo)() }
                dialogVisible.value = false
            }
        }
    }
}
