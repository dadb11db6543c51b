/*
 * Renders a centered two-line label: the number passed in, then "Juz" followed by the juz number,
 * each tinted by the isDark flag. An instance holds its values and draws when called like a
 * function from composable code.
 */
package app.pager.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class JuzLabelColumn(
    private val number: Int,
    private val isDark: Boolean,
    private val juzNumber: Int
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The number uses labelMedium and the juz line labelSmall, so the two lines take
            // different styles from the current theme.
            Text(
                text = number.toString(),
                color = if (isDark) Color(0xFF9CA3AF) else Color(0xFF6B7280),
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                text = "Juz ${juzNumber}",
                color = if (isDark) Color(0xFF6B7280) else Color(0xFF9CA3AF),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
