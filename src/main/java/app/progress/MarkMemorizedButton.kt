/*
 * Draws an outlined button with a check-circle icon and the label "Mark as Memorized". Both are in
 * the palette's primary colour, so it stands apart from buttons tinted with the text colour. The
 * click handler and modifier go straight to OutlinedButton.
 */
package app.progress

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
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
internal fun MarkMemorizedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    palette: AppColors
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // Decorative: contentDescription is null, since the label text next to it names the
        // action.
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = palette.primary
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The explicit fontSize of 16.sp and SemiBold weight override what the titleMedium style
        // would set.
        Text(
            text = "Mark as Memorized",
            style = MaterialTheme.typography.titleMedium,
            color = palette.primary,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp
        )
    }
}
