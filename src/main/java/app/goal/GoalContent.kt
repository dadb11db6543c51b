/*
 * Builds the app's root theme from the saved dark-mode flag and passes the sign-in state down to
 * the dashboard surface. The flag picks one palette, which is both provided through
 * ColorPalettes.LocalColors and mapped onto a Material color scheme, so custom and Material
 * components share the same colours. A theme change recomposes this function, which rebuilds the
 * scheme and runs the system-bar side effect again.
 */
package app.goal

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.quran.HadithRepository
import app.theme.AppTypography
import app.theme.ColorPalettes
import app.ui.settings.SystemBarsAction
import com.braverix.app.DashboardSurfaceLambda
import com.braverix.app.ui.auth.AuthViewModel
import com.braverix.app.ui.more.MoreViewModel

/**
 * The activity's content: the saved theme's palette and Material theme around the surface that
 * hosts the navigation, which reads the sign-in state.
 */
@Composable
fun GoalContent(quranRepository: QuranRepository, dashboardDataLoader: HadithRepository, salaatRepository: SalaatRepository) {
    val isDark = hiltViewModel<MoreViewModel>().isDarkTheme.collectAsState()
    val authState = hiltViewModel<AuthViewModel>().uiStateView.collectAsState()
    // The bars' icons follow the app's theme, not the system's.
    SideEffect(SystemBarsAction(3, isDark.value, LocalView.current))
    val colors = if (isDark.value) ColorPalettes.dark else ColorPalettes.light
    val colorScheme = if (isDark.value) {
        // Both schemes set the same five roles from the palette; every other role keeps Material's
        // default.
        darkColorScheme(primary = colors.primary, background = colors.background, surface = colors.card, onBackground = colors.text, onSurface = colors.text)
    } else {
        lightColorScheme(primary = colors.primary, background = colors.background, surface = colors.card, onBackground = colors.text, onSurface = colors.text)
    }
    // The provider has to wrap everything below it, because composables such as the dhikr screens
    // read LocalColors.current.
    CompositionLocalProvider(ColorPalettes.LocalColors provides colors) {
        MaterialTheme(colorScheme = colorScheme, typography = AppTypography.typography) {
            DashboardSurfaceLambda(quranRepository, dashboardDataLoader, salaatRepository, authState)()
        }
    }
}
