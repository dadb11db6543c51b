/*
 * Draws a fixed "Create Goal" caption as column content, in the theme's medium title style with
 * semi-bold weight; the row scope it receives is not read.
 */
package app.goals.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose.ColumnContent

object CreateGoalButtonLabel : ColumnContent {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "Create Goal",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
    }

}
