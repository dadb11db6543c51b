/*
 * Wraps a composable lambda so it can fill a ColumnScope slot, placing it inside a nested
 * top-aligned, start-aligned Column.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.callbacks.ColumnContent

/**
 * Lays out a card's content in a column.
 */
class CardContentWrapper2(val content: @Composable () -> Unit) : ColumnContent<ColumnScope> {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The incoming scope is not used; the new Column makes the content stack vertically
        // whatever the caller's column settings are.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            content()
        }
    }
}
