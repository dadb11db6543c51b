/*
 * Supplies a lazy item body that holds only a SpacerHelper gap of height 24.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.layout.SpacerHelper

object SpacerItem3 {
    @Composable
    fun LazyItemScope.Content() {
        SpacerHelper.spacer(height = 24, modifier = Modifier)
    }
}
