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
import app.dhikr.ui.DhikrListComposables
import app.dhikr.ui.DhikrScreens
import app.goals.ui.GoalComposables
import app.goals.ui.GoalsScreenContent
import app.help.HelpScreens
import app.help.HelpSections
import app.more.MoreComposablesKt
import app.more.NavigationAction
import app.mosque.MosqueSelectorContent
import app.permissions.ui.PermissionsComposablesKt
import app.progress.HomeComponentsKt
import app.ui.settings.MosqueSettingsScreensKt
import app.quran.ui.QuranSettingsComponents
import app.ui.LinkedDevicesScreens
import app.ui.auth.AuthScreens
import app.ui.dua.DuaScreensKt
import app.ui.feature.HomeScreenKt
import app.ui.settings.AdhanClockSettingsContent
import app.ui.settings.AppSettingsScreens
import app.ui.settings.OfflineDataComposables
import app.ui.settings.OptionComposables
import app.ui.settings.SettingsRows
import app.ui.settings.SettingsScreenContent
import app.theme.ColorPalettes
import com.braverix.app.ui.auth.AuthViewModel
import com.braverix.app.ui.quran.QuranSettingsViewModel

/**
 * Renders the single destination picked by routeIndex. Callbacks are NavigationAction or
 * NavigateAction objects carrying fixed indices. The two classes number their targets separately:
 * NavigationAction 4 and NavigateAction 4 both appear here for different buttons. Keep each index
 * in step with the class that resolves it.
 */
class ComposeRouteBuilder(val navController: NavController, val routeIndex: Int) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Constant cases match by value, so listing 22 before 21 changes nothing. Any index not
        // listed, including negatives and anything above 23, falls through to the general settings
        // scaffold.
        when (this.routeIndex) {
            0 -> AdhanClockSettingsContent.SettingsScaffold(
                onBackClick = NavigationAction(
                    navController =  navController,
                    index = 6
                ),
                modifier = null,
                padding = null
            )
            1 -> {
                // The view model is scoped to the navigation graph's back stack entry
                val viewModelStoreOwner = remember(backStackEntry) {
                    navController.getBackStackEntry(navController.graph.id)
                }

             QuranSettingsComponents.SettingsScaffold(
                 onBackClick = NavigationAction(
                     navController =  navController,
                     7
                 ),
                 onTafseerSettingsClick = NavigationAction(
                     navController =  navController,
                 8
                           ),
                 viewModel = hiltViewModel<QuranSettingsViewModel>(viewModelStoreOwner),
             )
            }
            2 -> OfflineDataComposables.ConfirmDialog(
                    onDismiss =  NavigationAction(
                    navController =  navController,
                9
                ),
                modifier = null,
            )

            3 -> OptionComposables.SelectionScreen(

                onSuraOption =  NavigationAction(
                navController =  navController,
                10
                ),
                onAyahOption =  NavigationAction(
                navController =  navController,
                11
                    ),
                onRevelationOption =  NavigationAction(
                navController =  navController,
                12
                    ),
                onJuzOption =  NavigationAction(
                navController =  navController,
                13
                    ),
                onPageOption =  NavigationAction(
                navController =  navController,
                14
                    ),
                onHizbQuarterOption =  NavigationAction(
                navController =  navController,
                15
                    ),
                onBackClick =  NavigationAction(
                navController =  navController,
                16
                    ),
                padding =  null,
                modifier =  null,
                reciterOnly =  false,
            )
            4 -> SettingsRows.ClickableRow(
                onClick =  NavigationAction(
                navController =  navController,
                17
                ),
                modifier =  null,
            )
            5 -> PermissionsComposablesKt.PermissionsScreen(

                onBackClick =  NavigationAction(
                navController =  navController,
                18
                ),
                onContinue =  NavigationAction(
                navController =  navController,
                    19
                    ),
                modifier =  null
            )
            6 -> AppSettingsScreens.SettingsScaffold(
                    onBackClick = NavigationAction(
                    navController =  navController,
                    20
                ),
                onThemeClick =  NavigationAction(
                navController =  navController,
                21
                    ),
                hijriCorrectionSetting = NavigationAction(
                navController =  navController,
                    22
                    ),
            )
            7 -> HelpScreens.renderScreen(

                onBackClick =  NavigationAction(
                navController =  navController,
                23
                ),
            )
            8 -> HelpSections.renderSection(

                onBackClick =  NavigationAction(
                navController =  navController,
                24
                ),
            )
            9 -> AuthScreens.AuthScreen(
                onBackClick =  NavigationAction(
                navController =  navController,
                4
                ),
                onNavigateToOnboarding =  NavigationAction(
                navController =  navController,
                5
                ),
                modifier =  null,
            )
            10 ->

            DhikrListComposables.CounterScreen(
            onBackClick =  NavigationAction(
            navController =  navController,
                27
                ),
                )
            // A missing categoryId argument opens the morning adhkar category instead of failing.
            11-> DhikrScreens.DhikrScreen(
                categoryId =backStackEntry.arguments?.getString("categoryId") ?: "morning_adhkar",
                navigateBack = NavigationAction(
                navController =  navController,
                28
                ),
                modifier = null,
                )
            12 -> DuaScreensKt.MainScreen(
                onBackClick =  NavigationAction(
                navController =  navController,
                29
                ),
                onCategoryClick =  NavCallback(
                navController,
                1
                ),
                modifier =  null,
                )
            // These arguments use the same URLEncoder encoding NavCallback applies, where spaces
            // become '+'. Decoding restores them, so "Evening+Duas" becomes "Evening Duas". A
            // missing title falls back to "Duas" before decoding.
            13 ->
                    DuaScreensKt.CategoryScreen(
                categoryKey =  java.net.URLDecoder.decode(backStackEntry.arguments?.getString("category") ?: "", "UTF-8"),
                categoryTitle =  java.net.URLDecoder.decode(backStackEntry.arguments?.getString("title") ?: "Duas", "UTF-8"),
                    onBackClick =  NavigateAction(
                    navController =  navController,
                    0
                ),
                onSearchClick =  NavCallback(
                navController,
                2
                    ),
                onDuaClick =  DuaDetailNavigation(
                navController =  navController,
                    0
                    ),
                modifier =  null
                )
            // Decoded the same way as the category screen. A missing title again shows "Duas".
            14 -> DuaScreensKt.SearchScreen(
                searchContext =  java.net.URLDecoder.decode(backStackEntry.arguments?.getString("context") ?: "", "UTF-8"),
                categoryTitle =  java.net.URLDecoder.decode(backStackEntry.arguments?.getString("title") ?: "Duas", "UTF-8"),
                onBackClick =  NavigateAction(
                navController =  navController,
                1
                ),
                onDuaClick =  DuaDetailNavigation(
                navController =  navController,
                1
                ),
                modifier =  null
                    )
            // Falls back to dua 1 only when the entry carries no arguments bundle.
            15 -> DuaScreensKt.DuaDetailScreen(
                duaId =backStackEntry.arguments?.getInt("duaId") ?: 1,
                viewModel = null,
                onBackClick=  NavigateAction(
                navController =  navController,
                    3
                    ),
                modifier =  null,
                )

            16 -> GoalComposables.showGoalsScreen(
                   onNavigateBack = NavigateAction(
                   navController =  navController,
                   4
                   ),
                onNavigateToAddGoal = NavigateAction(
                navController =  navController,
                5
                ),
                onNavigateToGoalDetail = NavigateAction(
                navController =  navController,
                6
                ),
                    )

            17 -> GoalsScreenContent.EmptyGoalsState(
                    onAddGoal = NavigateAction(
                navController =  navController,
                7
                ),
                    modifier =  null,
                    icon =  null,
                    color =  null,
            )
            18 -> MosqueSelectorContent.MosqueSelectorSheet(
               onDismiss = NavigateAction(
               navController =  navController,
               8
               ),
            )
            19 -> HomeComponentsKt.ActionButtons(
                onSettingsClick = NavigateAction(
                navController =  navController,
                9
                ),
                onCompassClick = null,
                onMosqueClick = null,
                color = null
            )
            20 -> MosqueSettingsScreensKt.MosqueSettingsScreen(
                onBackClick = NavigateAction(
                navController =  navController,
                10
                ),
                viewModel = null,
                )
            22 -> LinkedDevicesScreens.LinkedDevicesScreen(
                onNavigateBack = NavigateAction(
                navController =  navController,
                17
                ),
                onNavigateToMenu = NavigateAction(
                navController =  navController,
                18
                ),
                onScanQrCode = NavigateAction(
                navController =  navController,
                19
                        ),
                modifier = null,
                viewModel = null,
                )
            21 -> HomeScreenKt.HomeScreen(
                onNavigateToSettings =  NavigateAction(
                navController =  navController,
                11
                ),
                onNavigateToFatwas =  NavigateAction(
                navController =  navController,
                12
                ),
                onNavigateToQuran =  NavigateAction(
                navController =  navController,
                13
                ),
                onNavigateToGoals =  NavigateAction(
                navController =  navController,
                14
                ),
                onNavigateToDuas =  NavigateAction(
                navController =  navController,
                15
                ),
                onNavigateToQibla =  NavigateAction(
                navController =  navController,
                16
                ),
            )

            // The view model, the collected state and the dialog flag exist only while this branch
            // is composed.
            23 -> {
                val viewModel: AuthViewModel = hiltViewModel()
                // collectAsState recomposes whenever the auth state emits, so user info and the
                // logged-in flag follow a logout without extra wiring.
                val uiState by viewModel.uiStateView.collectAsState()
                // Plain remember rather than a saveable state, so the flag resets to false after a
                // configuration change or when this entry leaves composition.
                var showDialog by remember { mutableStateOf(false) }

                // onLogout only opens the confirmation dialog. Logging out happens solely from the
                // dialog's confirm button.
                MoreComposablesKt.MoreScreen(
                    navController = navController,
                    userInfo = uiState.authState.user,
                    isLoggedIn = uiState.authState.isAuthenticated,
                    onLogout =  { showDialog = true },
                    modifier = null,
                )
                // Tapping outside, pressing back, or choosing "No" all just clear the flag and
                // leave the session untouched.
                if (showDialog) {
                    // Confirm clears the flag before calling logout, so the dialog closes however
                    // logout proceeds.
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
            else -> SettingsScreenContent.SettingsScaffold(
                onBackClick = NavigateAction(
                navController =  navController,
                20
                ),
                modifier =  null,
                padding =  null,
            )
        }
    }

}
