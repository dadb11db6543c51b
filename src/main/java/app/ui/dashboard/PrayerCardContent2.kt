/*
 * Lays out the dashboard card body as a vertical column: reading cards, an optional surah list, a
 * toggle button, duas and hadiths, in that order. Each section reads the current value of its
 * MutableState holder during composition, so a change to any of these holders recomposes the
 * column. The callbacks built for the reading cards are remembered per actions instance, so
 * recompositions reuse the same objects.
 */
package app.ui.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.remote.ActionLambda
import app.data.repository.CallbackWrapper
import app.model.NavCallback
import app.more.NavigationAction
import app.quran.HadithRepository

class PrayerCardContent2(
    private val isDark: Boolean,
    private val actions: NavCallback,
    private val prefs: NavigationAction,
    private val listState: HadithRepository,
    private val uiState: MutableState<AuthUiState>,
    private val pendingItems: MutableState<List<SurahItem>>,
    private val markers: MutableState<Map<Int, Map<Int, Int>>>,
    private val upcomingTimes: MutableState<List<String>>,
    private val secondaryList: MutableState<List<SecondaryItem>>,
) : ComposableContent {
    @Composable
    override operator fun invoke() {
        // The 240dp top padding leaves room for the prayer-times header that PrayerHeaderItem
        // draws over the top of this card.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 240.dp)
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // remember keyed on actions keeps the same CallbackWrapper and ActionLambda until
            // actions changes, while uiState.value is read fresh on every composition.
            showReadingCards(uiState.value, isDark, remember(actions) { CallbackWrapper(7, actions, uiState) }, remember(actions) { ActionLambda(actions, 8) })
            // With no pending items the whole surah list is left out rather than shown empty.
            if (pendingItems.value.isNotEmpty()) {
                SurahList(
                    items = pendingItems.value,
                    markers = markers.value,
                    onChange = { id, position -> actions.updateQuranBookmark(id, position) },
                    null,
                )
            }
            showToggleButton(isDark, prefs)
            showDua(upcomingTimes.value, listState, isDark)
            showHadith(secondaryList.value, listState, isDark)
        }
    }
}
