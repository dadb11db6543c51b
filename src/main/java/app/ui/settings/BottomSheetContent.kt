/*
 * Fills a bottom sheet's column with a padded LazyColumn whose item content is a BottomSheetItems
 * built from this object's callbacks, states, palette and handle flag. That BottomSheetItems is
 * remembered across recompositions and rebuilt only when one of the listed keys changes, while the
 * offset and height states are handed over as the same state objects.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.model.BrightnessTrigger
import app.theme.AppColors

class BottomSheetContent(
    private val onDismiss: BrightnessTrigger,
    private val onSelect: BrightnessTrigger,
    private val sheetOffset: MutableFloatState,
    private val sheetHeight: MutableFloatState,
    private val sheetState: ClickHandler,
    private val dragState: ClickHandler,
    private val contentState: ClickHandler,
    private val palette: AppColors,
    private val showHandle: Boolean
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The float states are not keys: the items read them directly.
        val items = remember(palette, sheetState, showHandle, dragState, contentState, onDismiss, onSelect) {
            // Arguments go in the constructor's order. A change to palette or showHandle builds a
            // new item set, but swapping sheetOffset for another state object keeps the old one,
            // still bound to the old state.
            BottomSheetItems(
                onDismiss,
                onSelect,
                sheetOffset,
                sheetHeight,
                sheetState,
                dragState,
                contentState,
                palette,
                showHandle
            )
        }
        // The modifiers pad 24 dp on each side and 32 dp below, so the list's viewport ends 32 dp
        // above the sheet's bottom edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
            content = items
        )
    }
}
