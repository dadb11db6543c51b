/*
 * Two small wrappers store their arguments and, when invoked from composable code, forward them
 * unchanged: one to a font option chip and one to a toggle row. Holding the values in an object
 * lets the call be made later with no arguments.
 */
package app.pager.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import app.data.model.ToggleItem
import app.ui.common.ToggleRows

class MushafComposableLambda(
    private val label: String,
    private val fontFamily: FontFamily,
    private val selected: Boolean,
    private val isDark: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match FontOptionChip's parameters.
        QuranScreens.FontOptionChip(
            label,
            fontFamily,
            selected,
            isDark,
            onClick
        )
    }
}

class ToggleItemLambda(
    private val item: ToggleItem,
    private val checked: Boolean,
    private val onToggle: () -> Unit,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        // Passes the stored item, checked flag, both callbacks and enabled flag to ToggleItemRow
        // in that order.
        ToggleRows.ToggleItemRow(
            item,
            checked,
            onToggle,
            onClick,
            enabled
        )
    }
}
