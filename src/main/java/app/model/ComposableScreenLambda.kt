/*
 * Stores the arguments for the navigation host so that the host can be drawn later by calling this
 * object as a composable with no arguments. invoke passes firstFlag to NavHostScreen.renderNavHost
 * as showSplash, secondFlag as isLoading, and the three repositories and navController unchanged.
 */
package app.model

import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.quran.HadithRepository
import androidx.compose.runtime.Composable

class ComposableScreenLambda(
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val quranRepository: QuranRepository,
    private val dashboardDataLoader: HadithRepository,
    private val salaatRepository: SalaatRepository,
    private val navController: androidx.navigation.NavHostController,
    private val changedFlags: Int,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Case 0 and every other value of variant make the same call with the same arguments, so
        // no value of variant changes what is drawn.
        when (variant) {
            0 ->
                NavHostScreen.renderNavHost(
                    showSplash = firstFlag,
                    isLoading = secondFlag,
                    quranRepository = quranRepository,
                    dashboardDataLoader = dashboardDataLoader,
                    salaatRepository = salaatRepository,
                    navController = navController,
                )
            else ->
                NavHostScreen.renderNavHost(
                    showSplash = firstFlag,
                    isLoading = secondFlag,
                    quranRepository = quranRepository,
                    dashboardDataLoader = dashboardDataLoader,
                    salaatRepository = salaatRepository,
                    navController = navController,
                )
        }
    }
}
