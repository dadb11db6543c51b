/*
 * Emits a blank lazy list item of height 80 through SpacerHelper, with no extra modifier.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.SpacerHelper

private object SpacerItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        SpacerHelper.spacer(height = 80, modifier = Modifier)
    }
}
