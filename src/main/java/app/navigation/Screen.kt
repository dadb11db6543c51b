/*
 * Each destination is a singleton object that carries its route string. Because the base class is
 * sealed, a when over Screen can cover every destination without an else branch.
 */
package app.navigation

import app.model.QiblaItem

/** The routes that settings, More and auth screens navigate to, one object a destination. */
sealed class Screen(val route: String) {
    /**
     * Home reuses the route of the bottom bar's home item, so changing that item's label moves
     * this route with it.
     */
    object Home : Screen(QiblaItem.instance.label)
    object Auth : Screen("auth")
    object Goals : Screen("goals")
    object Settings : Screen("settings")
    object About : Screen("about")
    object PrayerSettings : Screen("prayer_settings")
    object MosqueSettings : Screen("mosque_settings")
    object AdhanClockSettings : Screen("adhan_clock_settings")
    object QuranSettings : Screen("quran_settings")
    object OfflineData : Screen("offline_data")
    object Permissions : Screen("permissions")
    object PrivacyPolicy : Screen("privacy_policy")
    object TermsOfService : Screen("terms_of_service")
    object TranslationDownloadManager : Screen("translation_download_manager")
}
