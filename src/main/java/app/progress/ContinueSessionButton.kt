/*
 * Draws an outlined button with a refresh icon followed by the label "Continue Session", both
 * tinted with the palette's text colour. The click handler and modifier pass through unchanged, so
 * the caller decides what continuing does and how the button is sized and placed.
 */
package app.progress

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
internal fun ContinueSessionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    palette: AppColors
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // Decorative only: contentDescription is null because the label beside it already names
        // the action.
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = palette.text
        )
        // Fixed 8 dp gap separating icon and label inside the button's row.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Continue Session",
            style = MaterialTheme.typography.titleMedium,
            color = palette.text,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp
        )
    }
}
