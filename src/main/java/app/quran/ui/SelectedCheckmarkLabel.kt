/*
 * Draws a small "selected" badge: a check-circle icon and a short label in one padded row, both
 * tinted onTertiary.
 */
package app.quran.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braverix.app.R

/**
 * Because this is an object with an operator invoke, callers write SelectedCheckmarkLabel() as if
 * it were a composable function.
 */
internal object SelectedCheckmarkLabel {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a null contentDescription, so accessibility services skip it; the label
            // next to it already states the selection.
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = MaterialTheme.colorScheme.onTertiary,
            )
            // Puts a 4dp gap between the 12dp icon and the text.
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.quran_selected),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onTertiary,
            )
        }
    }
}
