/*
 * Shows a goal's streak as a compact row: a 14 dp flame icon, a 4 dp gap, then the streak value in
 * bold small label text. The icon and the number are both tinted with ThemeColors.highlightColor
 * and vertically centred.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposableContent

class StreakRow(
    private val goal: GoalDisplayItem,
) : ComposableContent {
    @Composable
    override fun invoke() {
        // Items are packed from the start edge and no width is set, so the row is only as wide as
        // the icon, gap and number together.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No content description is given, so screen readers skip the flame and announce only
            // the number.
            Icon(
                imageVector = Icons.Default.LocalFireDepartment,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = ThemeColors.highlightColor,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = goal.streak.toString(),
                style = MaterialTheme.typography.labelSmall,
                color = ThemeColors.highlightColor,
                fontWeight = FontWeight.Bold,
            )
        }
    }

}
