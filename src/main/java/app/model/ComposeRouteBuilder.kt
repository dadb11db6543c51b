/*
 * Maps a fixed integer routeIndex to one screen composable and wires that screen's callbacks. Each
 * instance is built for one destination around the shared NavController. When invoked inside a
 * navigation graph's composable block, it reads route arguments from the back stack entry and gets
 * its view models through Hilt. Screen callbacks are small objects (NavigationAction,
 * NavigateAction, NavCallback, DuaDetailNavigation) that pair the same navController with an index
 * selecting the action they perform. Only routes 18 and 19 read the two repositories, so the other
 * routes can be built without them.
 */
package app.model

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.dhikr.ui.CounterScreen
import app.dhikr.ui.DhikrScreen
import app.goals.ui.GoalComposables
import app.goals.ui.GoalsScreen
import app.help.renderScreen
import app.more.MoreScreen
import app.more.NavigationAction
import app.permissions.ui.PermissionsScreen
import app.prayers.ui.showScreen
import app.progress.MemorizationRoute
import app.quran.ui.QuranSettingsScreen
import app.quran.ui.TranslationDownloadScaffold
import app.ui.LinkedDevicesScreen
import app.ui.auth.AuthScreen
import app.ui.dua.CategoryScreen
import app.ui.dua.DuaDetailScreen
import app.ui.dua.MainScreen
import app.ui.dua.SearchScreen
import app.ui.feature.HomeScreen
import app.ui.settings.AdhanClockSettingsScreen
import app.ui.settings.MosqueSettingsScreen
import app.ui.settings.OfflineDataScreen
import app.ui.settings.PrayerTimesScreen
import app.ui.settings.SelectionScreen
import app.ui.settings.SettingsScaffold
import app.theme.ColorPalettes
import com.braverix.app.ui.auth.AuthViewModel
import com.braverix.app.ui.quran.QuranSettingsViewModel

/**
 * routeIndex is fixed at construction, so one instance always renders the same screen.
 * salaatRepository must be non-null for index 18 and quranRepository for index 19, because those
 * branches unwrap them with !!, which throws NullPointerException on null.
 */
class ComposeRouteBuilder(val navController: NavController, val routeIndex: Int, val salaatRepository: SalaatRepository? = null,
    val quranRepository: QuranRepository? = null) {
    /**
     * backStackEntry supplies the route arguments read by indices 11, 13, 14 and 15, and it is the
     * key for the remembered graph entry used by index 1.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Constant cases match by value, so listing 22 before 21 changes nothing. Any index not
        // listed, including negatives and anything above 23, falls through to the prayer settings
        // screen.
        when (this.routeIndex) {
            // hiltViewModel() with no explicit owner resolves against the current destination's
            // back stack entry, so the view model lives only as long as this destination stays on
            // the back stack.
            0 -> AdhanClockSettingsScreen(
                NavigationAction(navController, 6),
                NavigationAction(navController, 12),
                hiltViewModel(),
                NavigationAction(navController, 11),
            )
            // Unlike the other routes, this one scopes its view model to the graph entry, so other
            // destinations asking the same owner for the same type get the same instance.
            1 -> {
                // The view model is scoped to the navigation graph's back stack entry
                val viewModelStoreOwner = remember(backStackEntry) {
                    // getBackStackEntry throws IllegalArgumentException when no entry with the
                    // graph's id is on the back stack. Because remember is keyed on
                    // backStackEntry, the lookup runs again only when this destination's entry
                    // changes.
                    navController.getBackStackEntry(navController.graph.id)
                }

             QuranSettingsScreen(
                 NavigationAction(navController, 7),
                 NavigationAction(navController, 8),
                 hiltViewModel<QuranSettingsViewModel>(viewModelStoreOwner),
             )
            }
            2 -> OfflineDataScreen(NavigationAction(navController, 9), hiltViewModel())

            // Settings hub: back, then prayer, mosque, adhan clock and Quran settings, offline
            // data and permissions.
            3 -> SelectionScreen(
                NavigationAction(navController, 10),
                NavigationAction(navController, 11),
                NavigationAction(navController, 12),
                NavigationAction(navController, 13),
                NavigationAction(navController, 14),
                NavigationAction(navController, 15),
                NavigationAction(navController, 16),
                {},
                {},
                false,
            )
            4 -> MosqueSettingsScreen(NavigationAction(navController, 17), hiltViewModel())
            5 -> PermissionsScreen(
                NavigationAction(navController, 18),
                NavigationAction(navController, 19),
                hiltViewModel(),
            )
            6 -> SettingsScaffold(
                NavigationAction(navController, 20),
                NavigationAction(navController, 21),
                NavigationAction(navController, 22),
            )
            // Indices 7 and 8 reuse the same renderer and differ only in the action index they
            // pass.
            7 -> renderScreen(NavigationAction(navController, 23))
            8 -> renderScreen(NavigationAction(navController, 24))
            9 -> AuthScreen(
                NavigationAction(navController, 4),
                NavigationAction(navController, 5),
            )
            // A category opens the dhikr category route.
            10 -> CounterScreen(NavigationAction(navController, 27)) { navController.navigate("dhikr/$it") }
            // If the arguments bundle is null or has no categoryId, this falls back to
            // "morning_adhkar".
            11-> DhikrScreen(
                backStackEntry.arguments?.getString("categoryId") ?: "morning_adhkar",
                NavigationAction(navController, 28),
                hiltViewModel(),
                )
            // NavCallback index 1 sends a dua key either to a detail path or to an encoded
            // contexts path with a title query.
            12 -> MainScreen(NavigationAction(navController, 29), NavCallback(navController, 1))
            // Both arguments are URL-decoded as UTF-8, which reverses the URLEncoder calls in
            // NavCallback: "Morning+Duas" becomes "Morning Duas". A missing category becomes an
            // empty string, and a missing title becomes "Duas".
            13 ->
                    CategoryScreen(
                java.net.URLDecoder.decode(backStackEntry.arguments?.getString("category") ?: "", "UTF-8"),
                java.net.URLDecoder.decode(backStackEntry.arguments?.getString("title") ?: "Duas", "UTF-8"),
                NavigateAction(navController, 0),
                NavCallback(navController, 2),
                DuaDetailNavigation(navController, 0),
                )
            // This decodes the same way as index 13, with context in place of category. It passes
            // index 1 variants of NavigateAction and DuaDetailNavigation where the category screen
            // passes index 0.
            14 -> SearchScreen(
                java.net.URLDecoder.decode(backStackEntry.arguments?.getString("context") ?: "", "UTF-8"),
                java.net.URLDecoder.decode(backStackEntry.arguments?.getString("title") ?: "Duas", "UTF-8"),
                NavigateAction(navController, 1),
                DuaDetailNavigation(navController, 1),
                    )
            // Bundle.getInt returns 0 for an absent key rather than null, so the fallback of 1
            // applies only when the arguments bundle itself is null.
            15 -> DuaDetailScreen(
                duaId =backStackEntry.arguments?.getInt("duaId") ?: 1,
                onClose =  NavigateAction(navController, 3),
                )

            16 -> GoalComposables.showGoalsScreen(
                NavigateAction(navController, 4),
                NavigateAction(navController, 5),
                NavigateAction(navController, 6),
                hiltViewModel(),
                    )

            17 -> GoalsScreen(NavigateAction(navController, 7), model = hiltViewModel())
            // The !! makes a null salaatRepository throw NullPointerException as soon as this
            // route composes.
            18 -> showScreen(NavigateAction(navController, 8), salaatRepository!!, hiltViewModel())
            // The !! makes a null quranRepository throw NullPointerException as soon as this route
            // composes.
            19 -> MemorizationRoute(quranRepository!!, NavigateAction(navController, 9)) {
                // This builds the same route shape as NavCallback index 0. The surah is the text
                // before the colon in verseKey, so a verseKey "2:255" with verseNumber 255 gives
                // "LABEL?surahId=2&verseId=255".
                navController.navigate("${QuranItem.instance.label}?surahId=${it.verseKey.substringBefore(':')}&verseId=${it.verseNumber}")
            }
            20 -> TranslationDownloadScaffold(NavigateAction(navController, 10), hiltViewModel())
            22 -> LinkedDevicesScreen(
                NavigateAction(navController, 17),
                NavigateAction(navController, 18),
                NavigateAction(navController, 19),
                hiltViewModel(),
                hiltViewModel(),
                )
            21 -> HomeScreen(
                NavigateAction(navController, 11),
                NavigateAction(navController, 12),
                NavigateAction(navController, 13),
                NavigateAction(navController, 14),
                NavigateAction(navController, 15),
                NavigateAction(navController, 16),
            )

            // Logout needs confirmation. MoreScreen's onLogout only raises a flag, and the dialog
            // below performs the logout.
            23 -> {
                val viewModel: AuthViewModel = hiltViewModel()
                // collectAsState recomposes this branch on every state emitted by uiStateView, so
                // the user and the login status passed below stay current.
                val uiState by viewModel.uiStateView.collectAsState()
                // remember keeps the flag across recompositions, but the flag resets to false when
                // this route leaves composition.
                var showDialog by remember { mutableStateOf(false) }

                MoreScreen(
                    navController = navController,
                    userInfo = uiState.authState.user,
                    isLoggedIn = uiState.authState.isAuthenticated,
                    onLogout =  { showDialog = true },
                    modifier = null,
                    viewModel = hiltViewModel(),
                )
                // Dismissing by tapping outside or pressing No only clears the flag. Logout runs
                // only from Yes, which clears the flag first so the dialog disappears on the next
                // recomposition.
                if (showDialog) {
                    // containerColor reads the error color from the theme's composition local, so
                    // the dialog follows whatever palette is provided above this screen.
                    AlertDialog(
                        onDismissRequest =  { showDialog = false },
                        title =  {
                            Text(text = "Logout")
                        },
                        text =  {
                            Text(text = "Are you sure you want to log out?")
                        },
                        confirmButton =  {
                            TextButton(
                                onClick =  {
                                    showDialog = false
                                    viewModel.logout()
                                }
                            ) {
                                Text(text = "Yes", color = Color(0xFF4CAF50))
                            }
                        },
                        dismissButton =  {
                            TextButton(onClick =  { showDialog = false }) {
                                Text(text = "No", color = Color.Red)
                            }
                        },
                        containerColor =  ColorPalettes.LocalColors.current.error,
                    )
                }
            }
            else -> PrayerTimesScreen(NavigateAction(navController, 20), viewModel = hiltViewModel())
        }
    }

}
