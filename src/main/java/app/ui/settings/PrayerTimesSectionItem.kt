/*
 * Adds one lazy list item holding the prayer times section: a header titled from a string resource
 * that wraps content receiving every passed state and handler unchanged.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.braverix.app.R
import app.theme.AppColors as BraverixColors
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import app.ui.callbacks.ClickHandler

/**
 * As a LazyListScope extension, this can only be called inside a lazy list's content builder,
 * where it adds exactly one item.
 */
fun LazyListScope.PrayerTimesSectionItem(
    colors: BraverixColors,
    expandedState: MutableState<Boolean>,
    filterState: MutableState<Boolean>,
    uiState: State<MosqueSettingsUiState>,
    viewModel: PrayerTimesViewModel,
    callbacks: ClickHandler,
    scrollState: MutableState<Int>
) {
    item {
        // stringResource must run inside the composable item lambda, because the list builder
        // itself is not composable.
        val title = stringResource(id = R.string.prayer_times)
        DuaSectionHeader(title = title) {
            PrayerTimesSectionContent(
                colors,
                expandedState,
                filterState,
                uiState,
                viewModel,
                callbacks,
                scrollState
            )
        }
    }
}
