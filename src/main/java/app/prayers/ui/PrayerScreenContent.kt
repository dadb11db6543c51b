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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dhikr.data.DhikrRepository
import app.dhikr.ui.StateSetter
import app.theme.AppColors
import app.ui.auth.ActionLambda
import com.braverix.app.R

/**
 * Holds shared state holders; reading their values inside invoke makes this composable recompose
 * whenever any of them changes.
 */
class PrayerScreenContent(
    private val viewModel: DhikrRepository,
    private val enabled: Boolean,
    private val stats: MutableState<PrayerListModel>,
    private val mode: MutableState<ActiveTabModel>,
    private val loading: MutableState<Boolean>,
    private val loadingInfo: AppColors,
    private val errorMessage: MutableState<String?>,
    private val times: MutableState<DailyEntry>,
    private val haptics: HapticFeedback
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header and tab bar come before the loading check, so they stay visible while
            // loading.
            showHeader(
                stats = stats.value,
                viewModel = viewModel
            )
            
            // remember keeps one StateSetter instance across recompositions instead of building a
            // new one on each pass.
            showTabBar(
                selectedTab = mode.value,
                onTabSelected = remember { StateSetter(mode, 7) }
            )
            
            // Loading takes priority: while it is true, neither tab's content is shown, whatever
            // mode is selected.
            if (loading.value) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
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
                // The city name field both reads and writes errorMessage; times is handed to the
                // apply action.
                showDayList(
                    cityName = errorMessage.value,
                    day = times.value,
                    stats = stats.value,
                    isAdmin = enabled,
                    onCityNameChange = remember { StateSetter(errorMessage, 8) },
                    onApplyCityName = ActionLambda(11, haptics, times)
                )
            } else if (mode.value == ActiveTabModel.GUIDE) {
                // GUIDE shows only an empty state; a mode other than TRACKER or GUIDE renders
                // nothing below the tab bar.
                showEmptyState()
            }
        }
    }
}
