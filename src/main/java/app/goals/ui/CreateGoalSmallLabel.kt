/*
 * Draws a smaller "Create Goal" caption as column content: semi-bold white text in the theme's
 * large label style, padded 8 dp on each side and 4 dp above and below.
 */
package app.goals.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose.ColumnContent

object CreateGoalSmallLabel : ColumnContent {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "Create Goal",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
    }

}
