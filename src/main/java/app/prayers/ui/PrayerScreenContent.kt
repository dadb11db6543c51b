/*
 * Lays out the prayer screen as one column: a header built from the stats holder, a tab bar that
 * writes the chosen tab back into the mode holder, then a single body picked from the loading flag
 * and the tab. The loading view replaces any tab content, so the tracker list only appears once
 * something sets loading to false. The tracker's date picker writes the new date into
 * selectedDate, and the guide tab shows the empty state.
 */
package app.prayers.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.braverix.app.R

/**
 * Takes shared state holders; reading their values here makes this composable recompose
 * whenever any of them changes.
 */
@Composable
fun PrayerScreenContent(
    paddingValues: PaddingValues,
    navigator: () -> Unit,
    showCompleted: Boolean,
    stats: MutableState<PrayerListModel>,
    mode: MutableState<ActiveTabModel>,
    loading: MutableState<Boolean>,
    loadingInfo: AppColors,
    selectedDate: MutableState<String>,
    times: MutableState<DailyEntry>,
    onToggle: (String) -> Unit
) {
    run {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            showHeader(
                content = stats.value,
                navigator = navigator
            )
            
            // A tab tap writes straight into mode, which this composable reads, so the body below
            // switches on the next recomposition.
            showTabBar(
                tab = mode.value,
                onSelect = { mode.value = it }
            )
            
            // Loading is checked before the tab, so even with TRACKER selected no list is drawn
            // while the flag is true.
            if (loading.value) {
                // The box fills the space left below the tab bar, so the spinner and message sit
                // centered in it.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Both colors come from loadingInfo: primary for the spinner and
                        // textSecondary for the message.
                        CircularProgressIndicator(
                            color = loadingInfo.primary
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.loading_prayer_times),
                            color = loadingInfo.textSecondary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            } else if (mode.value == ActiveTabModel.TRACKER) {
                // The day's rows come from times; a tap on one goes to onToggle.
                showDayList(
                    date = selectedDate.value,
                    summary = times.value,
                    stats = stats.value,
                    showCompleted = showCompleted,
                    onDateChange = { selectedDate.value = it },
                    onToggle = onToggle
                )
            } else if (mode.value == ActiveTabModel.GUIDE) {
                // If mode held a value other than TRACKER or GUIDE, nothing would be drawn below
                // the tab bar.
                showEmptyState()
            }
        }
    }
}
