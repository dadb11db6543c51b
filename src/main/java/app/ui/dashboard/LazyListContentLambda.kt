/*
 * Builds a lazy list's content as a single item that hosts the prayer dashboard header and hands
 * it every dependency this object holds.
 */
package app.ui.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.data.repository.SalaatRepository
import app.model.NavCallback
import app.more.NavigationAction
import app.quran.HadithRepository
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The MutableState and State fields are passed on as holders, not as read values, so any reads
 * happen inside the item's composition rather than while the list content is being built.
 */
class LazyListContentLambda(
    private val showHeader: Boolean,
    private val uiState: NavCallback,
    private val dataModel: NavigationAction,
    private val dashboardDataLoader: HadithRepository,
    private val lastReadingPosition: MutableState<Any?>,
    private val surahs: MutableState<Any?>,
    private val versesReadMap: MutableState<Any?>,
    private val duas: MutableState<Any?>,
    private val hadiths: MutableState<Any?>,
    private val scrollOffset: State<Number>,
    private val viewModel: PrayerTimesViewModel,
    private val coroutineScope: CoroutineScope,
    private val salaatRepository: SalaatRepository,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Exactly one item is emitted, so the whole header is a single lazy-list entry that is
        // laid out and composed as one unit.
        scope.item {
            PrayerHeaderItem(
                showHeader = showHeader,
                uiState = uiState,
                dataModel = dataModel,
                dashboardDataLoader = dashboardDataLoader,
                lastReadingPosition = lastReadingPosition,
                surahs = surahs,
                versesReadMap = versesReadMap,
                duas = duas,
                hadiths = hadiths,
                scrollOffset = scrollOffset,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                salaatRepository = salaatRepository
            )
        }
    }
}
