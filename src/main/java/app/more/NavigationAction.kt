/*
 * Maps an integer kind to a single navigation step and can be passed wherever a plain () -> Unit
 * click handler is expected. Each listed kind pushes a route, and some kinds share one: 2 and 8,
 * 11 and 25, 19 and 21. Every unlisted kind, for example 5 or 20, pops the back stack instead of
 * navigating.
 */
package app.more

import androidx.navigation.NavController
import app.model.NavDestinationConfig
import androidx.navigation.NavOptionsBuilder
import app.navigation.Screen

/** Click handler that navigates to the destination chosen by [kind], or goes back. */
class NavigationAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navController.navigate(Screen.Auth.route)
            1 -> navController.navigate(Screen.Settings.route)
            2 -> navController.navigate(Screen.TranslationDownloadManager.route)
            3 -> navController.navigate(Screen.About.route)
            // Kind 4 is the only case that passes navigation options, built from
            // NavDestinationConfig(23) and cast to the NavOptionsBuilder lambda type that navigate
            // expects.
            4 -> navController.navigate(Screen.Home.route, NavDestinationConfig(23) as NavOptionsBuilder.() -> Unit)
            8 -> navController.navigate(Screen.TranslationDownloadManager.route)
            11 -> navController.navigate(Screen.PrayerSettings.route)
            12 -> navController.navigate(Screen.MosqueSettings.route)
            13 -> navController.navigate(Screen.AdhanClockSettings.route)
            14 -> navController.navigate(Screen.QuranSettings.route)
            15 -> navController.navigate(Screen.OfflineData.route)
            16 -> navController.navigate(Screen.Permissions.route)
            19 -> navController.navigate(Screen.PrivacyPolicy.route)
            21 -> navController.navigate(Screen.PrivacyPolicy.route)
            22 -> navController.navigate(Screen.TermsOfService.route)
            25 -> navController.navigate(Screen.PrayerSettings.route)
            26 -> navController.navigate(Screen.Goals.route)
            else -> navController.popBackStack()
        }
    }
}
