/*
 * Draws the Adhan settings row in a settings column. Each composition reads the current
 * AdhanClockSettingsUiState once and picks a subtitle according to which overrides are on. It then
 * shows a SelectableIconRow with a settings icon and a fixed title. The click handler is a
 * ShowDialogAction on dialogVisible, created once and kept across recompositions. The row is
 * disabled while useMosqueTimes is set.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.braverix.app.R
import app.quran.ui.ShowDialogAction

/**
 * dialogVisible is the state the click action writes to, and uiState is read again on every
 * composition that is not skipped.
 */
public class AdhanSettingsSection(
    private val dialogVisible: MutableState<Boolean>,
    private val uiState: State<AdhanClockSettingsUiState>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            // Returning here matters: without it the skipped composition would go on and emit the
            // row a second time.
            return
        }
        // Reading the value once gives the when branches and the enabled flag below the same
        // snapshot.
        val state = uiState.value
        val value =
            when {
                // Branch order decides the subtitle. Both overrides on gives the general override
                // text. Only location on gives text formatted with overrideLocationName. Only
                // calculation on gives text with the method name. Neither gives the default
                // description. If this combined case moved lower, the location-only branch would
                // catch it.
                state.locationOverrideEnabled && state.calculationOverrideEnabled -> {
                    // Each branch wraps its string lookup in its own replace group with a distinct
                    // key, so the composer can tell the branches apart when the state switches
                    // between them.
                    composer.startReplaceGroup(-1464781397)
                    val text = stringResource(R.string.adhan_settings_override_description, composer, 0)
                    composer.endReplaceGroup()
                    text
                }

                state.locationOverrideEnabled -> {
                    composer.startReplaceGroup(-1464776642)
                    val text =
                        stringResource(
                            R.string.adhan_settings_override_description_location,
                            arrayOf(state.overrideLocationName),
                            composer,
                            64,
                        )
                    composer.endReplaceGroup()
                    text
                }

                state.calculationOverrideEnabled -> {
                    composer.startReplaceGroup(1836713714)
                    // Finds the first pair in calculationMethods whose first element equals the
                    // override method and uses its second element as the display name. When
                    // nothing matches, it uses the fixed text "Custom".
                    val methodName =
                        AdhanClockSettingsViewModel.calculationMethods
                            .find { (calculationMethod, _) -> calculationMethod == state.overrideCalculationMethod }
                            ?.second
                            ?: "Custom"
                    val text =
                        stringResource(
                            R.string.adhan_settings_override_description_calculation,
                            arrayOf(methodName),
                            composer,
                            64,
                        )
                    composer.endReplaceGroup()
                    text
                }

                else -> {
                    composer.startReplaceGroup(-1464759782)
                    val text = stringResource(R.string.adhan_settings_description, composer, 0)
                    composer.endReplaceGroup()
                    text
                }
            }
        val icon = Icons.Default.Settings
        val title = stringResource(R.string.adhan_settings_title, composer, 0)
        composer.startReplaceGroup(-1464749049)
        // On the first composition rememberedValue returns Composer.Empty, so the action is built
        // and stored. Later compositions get the same instance back.
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = ShowDialogAction(dialogVisible, 22)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        composer.endReplaceGroup()
        SelectableIconRow(
            icon = icon,
            title = title,
            subtitle = value,
            onClick = onClick,
            enabled = !state.useMosqueTimes,
            composer = composer,
        )
    }
}
