/*
 * Emits one fixed 80 dp blank item, used as the final entry of the More screen's lazy list so the
 * last real row can scroll clear of the bottom edge.
 */
package app.more

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.BottomSpacerItem() {
    Spacer(Modifier.height(80.dp))
}
