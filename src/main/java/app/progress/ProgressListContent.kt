/*
 * Renders a list of progress items as tappable rows separated by inset dividers, packaged as a
 * composable function over ColumnScope so a caller can supply it where column content is expected.
 * ProgressListContent walks the items and hands each one to ProgressListItem, with click callbacks
 * already bound to that item. The colors passed to the class only tint the dividers, while each
 * row reads its palette from the composition local.
 */
package app.progress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalettes
import app.theme.AppColors as ThemeColors

/**
 * Implementing the function type lets an instance be passed wherever a ColumnScope content lambda
 * is taken; the scope argument itself goes unused.
 */
class ProgressListContent(
    val items: List<ProgressItem>,
    val onPrimaryClick: (ProgressItem) -> Unit,
    val onSecondaryClick: (ProgressItem) -> Unit,
    val colors: ThemeColors
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Each callback is wrapped in a no-argument lambda that captures the current item, so a
        // row never needs to know which item it belongs to; an empty list draws nothing.
        items.forEachIndexed { index, item ->
            ProgressListItem(
                item = item,
                onClick = { onPrimaryClick(item) },
                onSecondaryClick = { onSecondaryClick(item) }
            )

            // Separator between rows, not after the last one
            if (index < items.size - 1) {
                // With three items, dividers appear after index 0 and 1 only.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colors.border
                )
            }
        }
    }
}

@Composable
private fun ProgressListItem(
    item: ProgressItem,
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    val colors = ColorPalettes.LocalColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets this column take whatever width the row has left.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp)
        ) {
            ProgressItemDetails(
                item = item,
                onSecondaryClick = onSecondaryClick,
                colors = colors
            )
        }
    }
}
