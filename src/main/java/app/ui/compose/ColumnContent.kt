package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** A piece of a row held as an object and drawn where the row calls it with its scope. */
interface ColumnContent {
    @Composable
    fun invoke(scope: RowScope)
}
