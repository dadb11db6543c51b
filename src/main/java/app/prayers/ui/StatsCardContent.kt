/*
 * Renders a stats model as one evenly spaced row of three value and label pairs: the completed
 * count, the completion percentage with a percent sign, and totalCount under the days label.
 * Because invoke is a ColumnScope extension, an instance is called like a function inside a
 * Column.
 */
package app.prayers.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braverix.app.R

class StatsCardContent(private val stats: PrayerListModel) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            Arrangement.SpaceEvenly,
            Alignment.Top
        ) {
            showMessage(
                stats.completedCount.toString(),
                stringResource(R.string.app_done)
            )
            showMessage(
                "${stats.completionPercentage}%",
                stringResource(R.string.progress_label)
            )
            showMessage(
                stats.totalCount.toString(),
                stringResource(R.string.app_days)
            )
        }
    }
}
