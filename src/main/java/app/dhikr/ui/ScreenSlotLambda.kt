/*
 * A composable taking one ignored argument that renders one of four screen pieces picked by kind.
 * Its three untyped slots are cast back to concrete types on every call. Which type each slot must
 * hold depends on kind, so whoever builds an instance must pair kind with matching arguments;
 * otherwise the casts throw ClassCastException during composition.
 */
package app.dhikr.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import app.prayers.ui.JournalComposables
import app.quran.ui.QuranActionHandler
import app.quran.ui.QuranScreenParts
import app.quran.ui.QuranUiState
import app.quran.ui.VerseCallbackLambda
import app.theme.AppColors
import app.ui.settings.AdhanClockSettingsContent
import app.ui.settings.SettingsSectionContent
import com.braverix.app.ui.dhikr.DhikrViewModel
import com.braverix.app.ui.quran.QuranSettingsViewModel
import com.braverix.app.ui.quran.QuranViewModel
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

class ScreenSlotLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : @Composable (Any?) -> Unit {

    /**
     * Takes second first and reorders the arguments so that state lands in first and viewModel in
     * third, matching what the casts below expect.
     */
    constructor(second: Any?, state: State<*>, viewModel: ViewModel, kind: Int) : this(state, second, viewModel, kind)

    @Composable
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val state = first as State<DhikrUiState>
                // Both buttons show only while an item is selected; a negative selectedItemIndex
                // such as -1 hides them. Each click runs ResetValue on the view model with its own
                // code, 1 or 2.
                if (state.value.selectedItemIndex >= 0) {
                    val viewModel = second as DhikrViewModel
                    val colors = third as AppColors
                    IconButton(onClick = ResetValue(viewModel, 1)) {
                        SoundIconComposable(colors, state)
                    }
                    IconButton(onClick = ResetValue(viewModel, 2)) {
                        SecondaryActionIcon(colors)
                    }
                }
            }

            1 -> {
                // The state value is read once per composition, and all header callbacks are
                // rebuilt on every pass, each bound to the same QuranViewModel with a distinct
                // code.
                val state = (first as State<QuranUiState>).value
                val viewModel = third as QuranViewModel
                QuranScreenParts.ReaderHeader(
                    state.settings,
                    state.translations,
                    second as QuranSettingsViewModel,
                    QuranActionHandler(viewModel, 12),
                    VerseCallbackLambda(viewModel, 5),
                    VerseCallbackLambda(viewModel, 6),
                    VerseCallbackLambda(viewModel, 7),
                    VerseCallbackLambda(viewModel, 8),
                    VerseCallbackLambda(viewModel, 9),
                    VerseCallbackLambda(viewModel, 10),
                    QuranActionHandler(viewModel, 13),
                    QuranActionHandler(viewModel, 14)
                )
            }

            2 -> {
                // Here first and second must be strings and third a one-argument callback; all
                // three pass straight through.
                JournalComposables.showDateHeader(
                    first as String,
                    second as String,
                    third as (Any?) -> Unit
                )
            }

            else -> {
                // The section header's content lambda hands the expand callback, the saved state
                // and the view model to SettingsSectionContent.
                val title = stringResource(2131886573)
                val viewModel = third as AdhanClockSettingsViewModel
                val savedState = first as State<*>
                val onExpand = second as () -> Unit
                AdhanClockSettingsContent.SectionHeader(title) {
                    SettingsSectionContent(onExpand, savedState, viewModel)
                }
            }
        }
    }
}
