/*
 * Builds the body of a card that lists downloaded translations and ends with a summed size line.
 * Each entry becomes a BookItemRow that gets the shared size formatter and a callback running
 * itemFormatter for that entry. Dividers separate the entries. The sizes are then added up and
 * shown through the same formatter.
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.repository.DownloadedTranslation
import com.braverix.app.R

class ItemListCardContent(
    private val items: List<DownloadedTranslation>,
    private val totalFormatter: (Long) -> String,
    private val itemFormatter: (DownloadedTranslation) -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.storage_books),
                style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(12.dp))
        // Dividers go only between rows: an entry equal to the last element gets none, and an
        // empty list draws no rows at all, so last() is never reached.
        items.forEach { item ->
            BookItemRow(item, totalFormatter, { itemFormatter(item) })
            if (item != items.last()) {
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
            }
        }
        Spacer(Modifier.height(8.dp))
        // Sums every entry's byte count, so sizes 1500 and 2500 pass 4000 to the formatter; an
        // empty list yields 0.
        val total = items.sumOf { it.sizeBytes }
        // SpaceBetween keeps the label at the start and the formatted total at the far end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.total_space_left),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = totalFormatter(total),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold
            )
        }
    }
    }
}
