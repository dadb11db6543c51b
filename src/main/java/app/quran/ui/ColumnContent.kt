/*
 * Wraps a ColumnScope content lambda as a ComposableContent so it can be rendered later through
 * invoke(), laying its children out top-aligned and start-aligned in a Column.
 */
package app.quran.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

public class ColumnContent(
    val content: @Composable ColumnScope.() -> Unit,
) : ComposableContent {

    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}
