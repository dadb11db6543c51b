/*
 * Lays out a statistics card from a reciter summary: a bold section title, the total size in large
 * primary-colored text, and three labeled rows of counts. Only the size goes through the caller's
 * formatter, and the counts are shown as raw numbers.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.repository.ReciterSummary
import com.braverix.app.R

/**
 * Renders the usage-stats card: the formatted total size, then the play, download and share counts.
 */
class StatsCardContent(
    private val formatter: (Long) -> String,
    private val summary: ReciterSummary
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Padding of 16 dp insets every child on all four sides.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.section_usage_stats),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(16.dp))
            // The size is the only value run through the supplied function, so its units and
            // rounding depend on the caller.
            Text(
                text = formatter(summary.totalSize),
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.height(16.dp))
            // Counts use plain toString, so 1234 plays shows as 1234 with no digit grouping.
            LabeledValueRow(stringResource(R.string.total_plays), summary.plays.toString())
            LabeledValueRow(stringResource(R.string.total_downloads), summary.downloads.toString())
            LabeledValueRow(stringResource(R.string.total_shares), summary.shares.toString())
        }
    }
}
