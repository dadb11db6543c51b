/*
 * Wraps the page picker in a card-colored Surface with 24dp rounded corners, 90% of the available
 * width and a height that fits its content. All four arguments are passed unchanged to a
 * PageSelectorContent that is built afresh on each composition, which is fine because the page
 * lives in pageState.
 */
package app.pager.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

class PageSelectorDialog(
    private val state: AppColors,
    private val pageState: MutableIntState,
    private val onClick: () -> Unit,
    private val onPageChanged: (Int) -> Unit
) : ComposableContent {
    @Composable
    override operator fun invoke() {
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight(),
            shape = RoundedCornerShape(24.dp),
            color = state.card
        ) {
            PageSelectorContent(state, pageState, onClick, onPageChanged)()
        }
    }
}
