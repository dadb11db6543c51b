/*
 * Renders the dashboard as a navigation destination. It passes the three repositories through
 * unchanged and supplies three callbacks built on the shared NavController.
 */
package app.model

import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.quran.HadithRepository
import app.more.NavigationAction
import app.ui.dashboard.showDashboard
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Each constructor property is passed under a different parameter name: content as
 * quranRepository, settings as dashboardDataLoader, and filter as salaatRepository.
 */
class DuaListRoute(val content: QuranRepository, val settings: HadithRepository, val filter: SalaatRepository, val navController: NavController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // uiState receives NavCallback index 0, which opens the Quran route with an optional surah
        // and verse.
        showDashboard(
            showHeader = NavigationAction(navController, 25),
            uiState =  NavCallback(navController, 0),
            detailsNavigation = NavigationAction(navController, 26),
            quranRepository = content,
            dashboardDataLoader = settings,
            salaatRepository = filter,
        )
    }
}
