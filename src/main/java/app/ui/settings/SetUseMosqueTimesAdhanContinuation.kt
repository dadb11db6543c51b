/*
 * A stateless singleton lazy-list item that adds empty vertical space through SpacerHelper.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.SpacerHelper
import app.ui.callbacks.ColumnContent

internal object SetUseMosqueTimesAdhanContinuation : ColumnContent<LazyItemScope> {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The plain Modifier adds no sizing of its own, so height 80 alone sets the gap.
        SpacerHelper.spacer(
            height = 80,
            modifier = Modifier
        )
    }
}
