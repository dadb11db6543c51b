/*
 * Lazy-list item that renders nothing but an 80 spacer through SpacerHelper.
 */
package app.dhikr.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.SpacerHelper

object EmptyLazyItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        SpacerHelper.spacer(80, Modifier)
    }
}
