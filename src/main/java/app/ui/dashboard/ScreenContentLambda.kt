/*
 * Composable wrapper that draws the dashboard screen from the stored repositories, states and
 * prayer view model.
 */
package app.ui.dashboard

import androidx.compose.runtime.Composable
import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.model.NavCallback
import app.more.NavigationAction
import app.quran.HadithRepository
import com.braverix.app.ui.prayer.PrayerTimesViewModel

class ScreenContentLambda(
    private val duaState: NavigationAction,
    private val uiState: NavCallback,
    private val hadithState: NavigationAction,
    private val quranRepository: QuranRepository,
    private val dashboardDataLoader: HadithRepository,
    private val salaatRepository: SalaatRepository,
    private val viewModel: PrayerTimesViewModel,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        // duaState and hadithState share the NavigationAction type, so swapping their positions
        // would compile yet send each one to the other's slot.
        showDashboard(
            duaState,
            uiState,
            hadithState,
            quranRepository,
            dashboardDataLoader,
            salaatRepository,
            viewModel
        )
    }
}
