/*
 * Adapts a plain composable lambda to a slot that expects a ColumnScope function, and places the
 * content in its own nested Column.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class CardColumnContent(
    private val content: @Composable () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column {
            content()
        }
    }
}
