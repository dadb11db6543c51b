package app.goals.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** A piece of a column held as an object and drawn in the column's scope: `with(StatsRow(...)) { invoke() }`. */
interface ColumnContent {
    @Composable
    fun ColumnScope.invoke()
}
