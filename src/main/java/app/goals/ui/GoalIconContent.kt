/*
 * Shows the icon of one GoalDisplayItem at 24 dp, tinted with that goal's colour and centred
 * inside a box, packaged as composable content that can be invoked later.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposableContent

class GoalIconContent(
    private val goal: GoalDisplayItem,
) : ComposableContent {
    @Composable
    override fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = goal.icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = goal.color,
            )
        }
    }

}
