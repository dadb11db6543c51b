/*
 * Renders a titled summary card: a row with a label and an optional last-date line on the left and
 * the formatted amount on the right, then a full-width action button below. Formatting runs before
 * layout on every composition, and onClick reaches the button unchanged.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.braverix.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Card content showing a formatted amount, an optional date and an action button.
 */
@Composable
internal fun ColumnScope.SummaryCard(
    onClick: () -> Unit,
    formatter: (Long) -> String,
    amount: Long,
    lastDate: Long?,
) {
    // formatter alone decides the amount's text. This code adds no currency symbol or grouping.
    val formattedAmount = formatter(amount)
    // lastDate is read as epoch milliseconds and formatted in the default locale and time zone, so
    // the same value can show a different day on devices in other zones. A null lastDate skips
    // formatting and gives null.
    val formattedDate = lastDate?.let { value ->
        SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(value))
    }

    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(id = 2131886163),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(12.dp))
        // SpaceBetween pushes the label column to the start and the amount to the end, and both
        // are centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    text = stringResource(id = 2131886929),
                    style = MaterialTheme.typography.bodyMedium
                )
                // The date line appears only when lastDate was non-null. The formatted date is
                // passed as the resource's format argument.
                formattedDate?.let { value ->
                    Text(
                        text = stringResource(id = 2131886411, value),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            Text(
                text = formattedAmount,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The button spans the card width and sits below a 16dp gap.
        FilledTonalButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(id = R.string.zt_tracker_reset))
        }
    }
}
