/*
 * Renders a summary card body with a bold title, one AudioItemRow per entry with dividers between
 * them, and a closing total row. The one formatter passed in is handed to every row and also turns
 * the summed sizeBytes into text. Callers build the object with the list and formatter, then
 * invoke it like a composable function with a ColumnScope.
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
import app.data.repository.ReciterDatabase
import com.braverix.app.R

/** Card content listing each item, separated by dividers, followed by the formatted total */
class ExpenseSummaryContent(
    private val items: List<ReciterDatabase>,
    private val formatter: (Long) -> String,
) {
    /**
     * Being an operator, an instance can be called directly, as content(scope), inside a
     * composable.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.expense_summary_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(12.dp))
            items.forEachIndexed { index, database ->
                AudioItemRow(database, formatter)
                // Items are compared to the last one by equality rather than by index. On an empty
                // list the loop body never runs, so last() is never called.
                if (database != items.last()) HorizontalDivider(Modifier.padding(vertical = 8.dp))
            }
            Spacer(Modifier.height(8.dp))
            // sumOf adds the Long sizes. For example, 1000 and 2500 give 3500, and an empty list
            // gives 0, which is still formatted and shown.
            val total = items.sumOf { it.sizeBytes }
            // The row fills the full width and uses SpaceBetween, so the label sits at the left
            // edge and the total at the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.total_label),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = formatter(total),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
