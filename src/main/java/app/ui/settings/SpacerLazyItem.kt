/*
 * Adds a fixed 32dp vertical gap as a lazy list item; because it holds no state, one shared object
 * serves every use.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerLazyItem {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(32.dp))
    }
}
