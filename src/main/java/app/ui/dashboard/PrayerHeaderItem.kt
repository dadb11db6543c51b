/*
 * Builds one lazy-list item that stacks the dashboard card under a fixed prayer-times header and
 * attaches the prayer source selector. The outer Box is lifted 110dp and the card Surface starts
 * 100dp lower. The header Box is drawn above the card by zIndex, so it overlaps the card's rounded
 * top, and PrayerCardContent2 pads its own content 240dp down to clear it. Every header value is
 * read from prayerState.value, so state changes recompose the header. Location, retry and dismiss
 * actions go to viewModel through RetryAction and PrayerLocationLambda. Prayer toggles go to
 * repository through PrayerToggleHandler on the stored coroutine scope.
 */
package app.ui.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.data.repository.SalaatRepository
import app.model.NavCallback
import app.more.NavigationAction
import app.prayer.times.CalculationMode
import app.prayer.times.PrayerTimesUiState
import app.quran.HadithRepository
import com.braverix.app.R
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.CoroutineScope

class PrayerHeaderItem(
    private val isDark: Boolean,
    private val actions: NavCallback,
    private val prefs: NavigationAction,
    private val listState: HadithRepository,
    private val uiState: MutableState<AuthUiState>,
    private val pendingItems: MutableState<List<SurahItem>>,
    private val markers: MutableState<Map<Int, Map<Int, Int>>>,
    private val upcomingTimes: MutableState<List<String>>,
    private val secondaryList: MutableState<List<SecondaryItem>>,
    private val prayerState: State<PrayerTimesUiState>,
    private val viewModel: PrayerTimesViewModel,
    private val scope: CoroutineScope,
    private val repository: SalaatRepository,
) : ColumnContent {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = (-110).dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The card holding the reading cards, surah list, duas and hadiths
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 100.dp),

                shape = RoundedCornerShape(topStart = 50.dp, topEnd = 50.dp),
                color = Color(if (isDark) 0xFF111111 else 0xFFF1F5F9),
                tonalElevation = 0.dp,
                content = { PrayerCardContent2(isDark,actions,prefs,listState,uiState,pendingItems,markers,upcomingTimes,secondaryList).invoke() }
        )

        // The Prayer Times Card (The fixed header)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal =12.dp)
                .zIndex(10f) // Draws it above the list card
        ) {
            // Picks the header's place name. An active location override uses the located city,
            // mosque mode uses the mosque name, and anything else uses the city. Any null falls
            // back to the location_fallback string. Example: with the override off, source MOSQUE
            // and mosqueName null, the header shows the fallback.
            val displayCity = when {
                prayerState.value.useLocationOverride -> prayerState.value.location?.city ?: stringResource(R.string.location_fallback)
                prayerState.value.source == CalculationMode.MOSQUE -> prayerState.value.mosqueName ?: stringResource(R.string.location_fallback)
                else -> prayerState.value.location?.city ?: stringResource(R.string.location_fallback)
            }
            showPrayerTimesCard(
                prayerTimes = if (prayerState.value.useLocationOverride && prayerState.value.locationPrayerTimes.isNotEmpty()) prayerState.value.locationPrayerTimes else prayerState.value.processedPrayerTimes,
                countdown = prayerState.value.countdown,
                hijriDate = prayerState.value.prayerTimes?.hijriDate?.let { "${it.day} ${it.monthName} ${it.year}" } ?: "",
                isLoading = prayerState.value.isLoading,
                error = prayerState.value.error,
                locationName = displayCity,
                isDark = isDark,
                hasLocation = prayerState.value.location != null,
                onLocClick = RetryAction(viewModel, 0),
                onRetry = RetryAction(viewModel, 1),
                onTogglePrayer = PrayerToggleHandler(this@PrayerHeaderItem.scope, repository)
            )
        }

        // This sits in the outer Box beside the card and the header. It shows only when
        // showSourceSelector is set, and it reports auto-detecting while locationPrayerTimes is
        // empty.
        FlowUtils.SourceSelector(
            showSelector = prayerState.value.showSourceSelector,
            onDismiss = RetryAction(viewModel, 2),
            isLocationActive = prayerState.value.useLocationOverride,
            onSelectLocation = PrayerLocationLambda(viewModel, 1),
            mosqueName = prayerState.value.mosqueName,
            locationName = prayerState.value.location?.city,
            isAutoDetecting = prayerState.value.locationPrayerTimes.isEmpty(),
        )
        }
    }
}
