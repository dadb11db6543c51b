/*
 * A lazy-list item that is only an 80dp tall empty space; invoke extends LazyItemScope, so it runs
 * inside an item block.
 */
package app.goals.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItem {
    @Composable
    fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
