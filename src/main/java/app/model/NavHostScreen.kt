/*
 * Hosts the app's navigation: while loading it shows only a spinner, and otherwise it draws the
 * NavHost full-screen with a sliding bottom bar over it. The current route is read from the
 * controller's back-stack flow and matched against tab labels and feature route names to decide
 * whether the bar shows. One HazeState links the two layers, with the NavHost marked as the blur
 * source and the bar, built by BottomBarContent, blurring it.
 */
package app.model

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.quran.HadithRepository
import app.theme.ColorPalettes
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze

internal object NavHostScreen {

    @Composable
    fun renderNavHost(
        showSplash: Boolean,
        isLoading: Boolean,
        quranRepository: QuranRepository,
        dashboardDataLoader: HadithRepository,
        salaatRepository:    SalaatRepository,
        navController: NavHostController,
    ) {
        // Host selalu memakai NavController dari rememberNavController()
        val navController = rememberNavController()
        if (isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // Returning early skips the route collection, the haze state and the NavHost until
            // loading ends.
            return
        }

        // The value starts as null until the first entry is emitted, and the bar check below
        // treats null as visible.
        val backStackEntry by navController.currentBackStackEntryFlow
            .collectAsState(initial = null)
        val currentRoute = backStackEntry?.destination?.route

        // Visibility uses substring matching, so routes that carry arguments still match. For
        // example, a route "dua_detail/5" contains "dua_detail" and shows the bar, while a route
        // containing none of these names hides it.
        val showBottomBar = currentRoute == null ||
                listOf(
                    QiblaItem.instance.label,
                    QuranItem.instance.label,
                    DeenItem.instance.label,
                    AdhanClockItem.instance.label,
                    SettingsItem.instance.label
                ).any { currentRoute?.contains(it) == true } ||
                listOf(
                    "dhikr_helper",
                    "dua_explorer",
                    "goals",
                    "goal_management",
                    "salaat_tracker",
                    "memorization",
                    "dua_contexts", "dua_list", "dua_detail"
                ).any { currentRoute?.contains(it) == true }

        Log.d("SampleAppNavHost", "currentRoute: $currentRoute, showBottomBar: $showBottomBar")

        // remember keeps one HazeState across recompositions, so the blur source and the bar's
        // haze child keep pointing at the same object.
        val bottomBarState = remember { HazeState() }
        val theme = ColorPalettes.LocalColors.current

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The NavHost is drawn first in the Box, so the bottom bar placed after it sits on
            // top.
            NavHost(
                navController = navController,
                startDestination = QiblaItem.instance.label,
                modifier = Modifier
                    .fillMaxSize()
                    .haze(bottomBarState),
                builder = NavHostGraphBuilder(
                    navController,
                    quranRepository,
                    dashboardDataLoader,
                    salaatRepository,
                    74f,
                ),
            )

            // Each slide uses the bar's full height as its offset, so the bar enters from just
            // below the bottom edge and leaves the same way.
            AnimatedVisibility(
                visible = showBottomBar,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically { fullHeight -> fullHeight },
                exit = slideOutVertically { fullHeight -> fullHeight },
            ) {
                val bottomBarContent = BottomBarContent(
                    navController = navController,
                    currentRoute = currentRoute,
                    bottomBarState = bottomBarState,
                    theme = theme,
                )
                // with supplies the BottomBarContent as dispatch receiver, while the
                // AnimatedVisibility block supplies the AnimatedVisibilityScope that the extension
                // operator needs.
                with(bottomBarContent) { invoke() }
            }
        }
    }
}
