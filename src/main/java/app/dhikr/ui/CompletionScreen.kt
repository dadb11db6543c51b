/*
 * Shows a fixed confirmation block for a finished set: a circular success badge with a check mark,
 * a bold title and a centered blessing line, stacked in one column. Only the theme colors come
 * from the caller, and both texts are literal strings.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun CompletionScreen(colors: AppColors) {
    Column(
        modifier = Modifier
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge is a 64dp circle filled with the success color at 20% alpha, so the fully
        // opaque check tint stands out against a faint disc.
        Surface(
            modifier = Modifier.size(64.dp),
            shape = CircleShape,
            color = colors.success.copy(alpha = 0.2f)
        ) {
            // Surface passes its 64dp minimum size on to the icon, so the 6dp padding leaves a
            // 52dp check. The null description leaves the title text to announce the state.
            Icon(
                Icons.Rounded.Check,
                modifier = Modifier
                    .padding(6.dp),
                contentDescription = null,
                tint = colors.success
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Set Completed!",
            style = MaterialTheme.typography.titleLarge,
            color = colors.text,
            fontWeight = FontWeight.SemiBold
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "May Allah accept your dhikr",
            style = MaterialTheme.typography.bodyMedium,
            color = colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}
