/*
 * Renders a fixed 80 dp blank gap as a lazy list item, typically used as trailing space.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.EmptyItemContent() {
    Spacer(modifier = Modifier.height(80.dp))
}
