/*
 * Builds the prayer list by adding items to a LazyListScope in a fixed order. The order is a
 * ScreenSlotLambda slot for the date, the summary, a heading, one row per prayer, a
 * ListItemContent slot and the trailing spacer. With a null entry the summary item stays empty and
 * no prayer rows are added. All the other items still appear.
 */
package app.prayers.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.dhikr.ui.ItemIndexCallback
import app.dhikr.ui.ScreenSlotLambda
import app.goals.ui.ListItemContent
import app.prayers.factory.PrayerItemFactory
import app.theme.AppColors as BraverixColors
import app.ui.auth.ActionLambda
import com.braverix.app.R

// Fills the lazy column of the daily prayer screen.
class PrayerListContent(
    private val entry: DailyEntry?,
    private val selectedDate: String,
    private val dateLabel: String,
    private val onDateChange: (String) -> Unit,
    private val pagerState: BackButtonContent,
    private val showCompleted: Boolean,
    private val colors: BraverixColors,
    private val actions: ActionLambda
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ScreenSlotLambda(selectedDate, dateLabel, onDateChange, 2))
        scope.item { if (entry != null) JournalComposables.showSummary(entry, pagerState, showCompleted) }
        scope.item {
            Text(
                text = stringResource(R.string.daily_prayers),
                color = colors.text,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // The map values are copied into a list so the type callback and the row factory index the
        // same ordered snapshot. The order is the map's iteration order.
        entry?.prayers?.values?.let { values ->
            val prayers = values.toList()
            // The key argument is null, so rows are tracked by position. ItemIndexCallback fills
            // the contentType slot, and PrayerItemFactory builds each row from the list.
            scope.items(prayers.size, null, ItemIndexCallback(prayers, 13), PrayerItemFactory(3, prayers, actions))
        }
        scope.item(content = ListItemContent(pagerState, 2))
        scope.item(content = ItemSpacer)
    }
}
