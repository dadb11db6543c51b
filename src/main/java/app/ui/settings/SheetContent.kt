/*
 * Lays out a modal sheet body as a LazyColumn whose items come entirely from
 * SheetContent_ModalPrayerSheetBody2. This composable only sets the width and padding and forwards
 * all seventeen of its arguments in their order.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Content of the modal bottom sheet: a single lazy list.
 */
@Composable
internal fun ColumnScope.SheetContent(
    colors: AppColors,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onItemClick: ClickHandler,
    enabled: Boolean,
    onSecondaryItemClick: ClickHandler,
    items: List<*>,
    text: String,
    textState: MutableState<String>,
    checked: Boolean,
    onValueChange: ValueCallback,
    onToggleClick: ClickHandler,
    onSecondaryValueChange: ValueCallback,
    selectedIndex: Int,
    onConfirmClick: ClickHandler,
    expanded: Boolean,
    expandedState: MutableState<Boolean>,
) {
    // The padding calls chain, so the content sits 24dp in from each side and 32dp above the
    // bottom edge, with no top inset. Height is not constrained here.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        content = SheetContent_ModalPrayerSheetBody2(
            colors,
            onPrimaryAction,
            onSecondaryAction,
            onItemClick,
            enabled,
            onSecondaryItemClick,
            items,
            text,
            textState,
            checked,
            onValueChange,
            onToggleClick,
            onSecondaryValueChange,
            selectedIndex,
            onConfirmClick,
            expanded,
            expandedState,
        ),
    )
}
