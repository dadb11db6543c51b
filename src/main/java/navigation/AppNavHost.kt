package navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.model.NavHostScreen
import app.quran.HadithRepository

/** The app's navigation host: the loading spinner, then the screens and the bottom bar. */
@Composable
fun AppNavHost(
    isAuthenticated: Boolean,
    isLoading: Boolean,
    quranRepository: QuranRepository,
    dashboardDataLoader: HadithRepository,
    salaatRepository: SalaatRepository,
    modifier: Modifier?,
) {
    NavHostScreen.renderNavHost(isAuthenticated, isLoading, quranRepository, dashboardDataLoader, salaatRepository, rememberNavController())
}
