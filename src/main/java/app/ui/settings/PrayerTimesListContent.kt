/*
 * Lays out the prayer-times screen body as a LazyColumn that takes the outer padding handed in by
 * its caller and fills the rest of the space. The item content comes from PrayerTimesListItems,
 * and every constructor value is passed straight through in the same order. That includes the
 * retry callback, the loading, error and expanded flags, the times state, the view model and the
 * sheet-visibility flag. Unlike BottomSheetContent, the item set is not remembered, so each
 * invocation builds a new PrayerTimesListItems.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.callbacks.LaunchRequester
import com.braverix.app.ui.prayer.PrayerTimesViewModel

class PrayerTimesListContent(
    private val onRetry: () -> Unit,
    private val palette: AppColors,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val timesState: State<Any>,
    private val viewModel: PrayerTimesViewModel,
    private val listState: LaunchRequester,
    private val expandedState: MutableState<Boolean>,
    private val sheetVisibleState: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The outer padding is applied as a modifier, so it shrinks the viewport itself. The 16 dp
        // content padding sits inside the scroll area, and spacedBy adds 16 dp only between items;
        // three items get two gaps, 32 dp in all.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = PrayerTimesListItems(
                onRetry,
                palette,
                loadingState,
                errorState,
                timesState,
                viewModel,
                listState,
                expandedState,
                sheetVisibleState
            )
        )
    }
}
