/*
 * Holds a composable lambda and, when Content is called inside a ColumnScope, emits that lambda in
 * its own nested Column aligned to the top and start.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class CardContentWrapper(
    private val content: @Composable () -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        // The receiver ColumnScope adds nothing here; the inner Column gives the lambda its own
        // column layout.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                content.invoke()
            }
        )
    }
}
