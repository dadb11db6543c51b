package app.dhikr.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

fun LazyListScope.dhikrListContent(
    dhikrs: List<DhikrDisplayItem>,
    padding: Float,
    completedIndices: Set<Int>,
    onDhikrClick: (Int) -> Unit,
) {
    // Progress header
    item {
        CountHeaderItem(padding, completedIndices, dhikrs)
    }

    // Indices count positions in dhikrs, not list slots, so the header item does not shift them.
    // The card shows the 1-based number.
    itemsIndexed(dhikrs) { index, dhikr ->
        DhikrItemCard(dhikr, index + 1, index in completedIndices) { onDhikrClick(index) }
    }

    item(content = SpacerItem)
}
