/*
 * Registers the destinations of the navigation graph on the NavGraphBuilder passed to invoke,
 * pairing each route string with the composable that draws it. Most destinations build a
 * ComposeRouteBuilder from the shared navController and a distinct number. They then call it with
 * the AnimatedContentScope and NavBackStackEntry that the composable supplies. Home and the Quran
 * route use their own destination classes instead. Argument setup and transitions come from
 * NavDestinationConfig and CaseFunction instances chosen by number, each cast to the receiver
 * lambda type the navigation library expects.
 */
package app.model

import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.quran.HadithRepository
import app.navigation.CaseFunction
import app.navigation.Screen
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * The content lambdas capture these fields and read them when a destination is composed, not when
 * the graph is built. navContentPadding reaches only the Quran route.
 */
class NavHostGraphBuilder(
    private val navController: androidx.navigation.NavHostController,
    private val quranRepository: QuranRepository,
    private val dashboardDataLoader: HadithRepository,
    private val salaatRepository: SalaatRepository,
    private val navContentPadding: Float,
) : (NavGraphBuilder) -> Unit {
    /**
     * The unchecked casts turn (Any?) -> Any? objects into receiver lambdas such as
     * NavArgumentBuilder.() -> Unit. On the JVM both are Function1, so each cast succeeds here,
     * and any type mismatch surfaces only when the library calls the lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // NavDestinationConfig kind 23 pops up to this route with inclusive = true, so that option
        // removes this entry as well.
        navGraphBuilder.composable(
            Screen.Auth.route,
            content = { ComposeRouteBuilder(navController, 9)(this, it) }
        )

        // Kinds 24, 26 and 28 pop up to Home and save its state. Home is drawn by DuaListRoute,
        // which gets all three repositories and the controller.
        navGraphBuilder.composable(
            Screen.Home.route,
            content = { DuaListRoute(quranRepository, dashboardDataLoader, salaatRepository, navController)(this, it) }
        )

        // surahId and verseId are query parameters. surahId is an Int that defaults to -1 (kind
        // 17): a URL with surahId=2 delivers 2, and leaving the parameter out delivers -1. The
        // content calls QuranSettingsDestination's invoke with the back-stack entry inside
        // with(...), so the destination can read these arguments from that entry.
        navGraphBuilder.composable(
            "${QuranItem.instance.label}?surahId={surahId}&verseId={verseId}",
            listOf(
                navArgument("surahId", NavDestinationConfig(17) as NavArgumentBuilder.() -> Unit),
                navArgument("verseId", CaseFunction(25) as NavArgumentBuilder.() -> Unit)
            ),
            content = { with(QuranSettingsDestination(navContentPadding, navController)) { invoke(it) } }
        )

        // The DeenItem, AdhanClockItem and SettingsItem routes use each item's label as the route
        // string. Changing a label therefore changes the string that navigate calls must pass.
        navGraphBuilder.composable(
            DeenItem.instance.label,
            content = { ComposeRouteBuilder(navController, 21)(this, it) }
        )

        navGraphBuilder.composable(
            AdhanClockItem.instance.label,
            content = { ComposeRouteBuilder(navController, 22)(this, it) }
        )

        navGraphBuilder.composable(
            SettingsItem.instance.label,
            content = { ComposeRouteBuilder(navController, 23)(this, it) }
        )

        // From here through TermsOfService, each Screen route pairs with its own number: 24 here,
        // then 0 to 8. Apart from navController, that number is the only thing that tells these
        // calls apart, so moving a route must keep its number with it.
        navGraphBuilder.composable(
            Screen.PrayerSettings.route,
            content = { ComposeRouteBuilder(navController, 24)(this, it) }
        )

        navGraphBuilder.composable(
            Screen.AdhanClockSettings.route,
            content = { ComposeRouteBuilder(navController, 0)(this, it) }
        )

        navGraphBuilder.composable(
            Screen.QuranSettings.route,
            content = { ComposeRouteBuilder(navController, 1)(this, it) }
        )

        navGraphBuilder.composable(
            Screen.OfflineData.route,
            content = { ComposeRouteBuilder(navController, 2)(this, it) }
        )

        navGraphBuilder.composable(
            Screen.Settings.route,
            content = { ComposeRouteBuilder(navController, 3)(this, it) }
        )

        navGraphBuilder.composable(
            Screen.MosqueSettings.route,
            content = { ComposeRouteBuilder(navController, 4)(this, it) }
        )

        navGraphBuilder.composable(
            Screen.Permissions.route,
            content = { ComposeRouteBuilder(navController, 5)(this, it) }
        )

        navGraphBuilder.composable(
            Screen.About.route,
            content = { ComposeRouteBuilder(navController, 6)(this, it) }
        )

        navGraphBuilder.composable(
            Screen.PrivacyPolicy.route,
            content = { ComposeRouteBuilder(navController, 7)(this, it) }
        )
        navGraphBuilder.composable(
            Screen.TermsOfService.route,
            content = { ComposeRouteBuilder(navController, 8)(this, it) }
        )

        // Kinds 6 and 9 slide the screen toward the left over 300 ms for the forward enter and
        // exit. Kinds 11 and 12 slide it toward the right for the pop pair, so going back reverses
        // the motion. Below, dhikr/{categoryId} and dua_contexts take String arguments (kinds 13
        // and 19), and the dua_contexts title defaults to "Duas" (kind 20). The download manager
        // slides up on both enters and down on both exits (kinds 4, 5, 7 and 8).
        navGraphBuilder.composable(
            "dhikr_helper",
            enterTransition = NavDestinationConfig(6) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = NavDestinationConfig(9) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = NavDestinationConfig(11) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = NavDestinationConfig(12) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            content = { ComposeRouteBuilder(navController, 10)(this, it) }
        )
// Dhikr Details with argument
        navGraphBuilder.composable(
            "dhikr/{categoryId}",
            listOf(navArgument("categoryId", NavDestinationConfig(13) as NavArgumentBuilder.() -> Unit)),
            content = { ComposeRouteBuilder(navController, 11)(this, it) }
        )

        // Dua Explorer with transitions
        navGraphBuilder.composable(
            "dua_explorer",
            enterTransition = NavDestinationConfig(14) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = NavDestinationConfig(15) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = NavDestinationConfig(16) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = NavDestinationConfig(18) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            content = { ComposeRouteBuilder(navController, 12)(this, it) }
        )

        // Dua Contexts with arguments
        navGraphBuilder.composable(
            "dua_contexts/{category}?title={title}",
            listOf(
                navArgument("category", NavDestinationConfig(19) as NavArgumentBuilder.() -> Unit),
                navArgument("title", NavDestinationConfig(20) as NavArgumentBuilder.() -> Unit),
            ),
            enterTransition = NavDestinationConfig(21) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = NavDestinationConfig(22) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = CaseFunction(20) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = CaseFunction(21) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            content = { ComposeRouteBuilder(navController, 13)(this, it) }
        )

        // Dua List with context
        navGraphBuilder.composable(
            "dua_list/{context}?title={title}",
            listOf(
                navArgument("context", CaseFunction(22) as NavArgumentBuilder.() -> Unit),
                navArgument("title", CaseFunction(23) as NavArgumentBuilder.() -> Unit),
            ),
            enterTransition = CaseFunction(24) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = CaseFunction(26) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = CaseFunction(27) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = CaseFunction(28) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            content = { ComposeRouteBuilder(navController, 14)(this, it) }
        )

        // Dua Detail with ID
        navGraphBuilder.composable(
            "dua_detail/{duaId}",
            listOf(navArgument("duaId", CaseFunction(29) as NavArgumentBuilder.() -> Unit)),
            enterTransition = NavDestinationConfig(0) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = NavDestinationConfig(1) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = NavDestinationConfig(2) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = NavDestinationConfig(3) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            content = { ComposeRouteBuilder(navController, 15)(this, it) }
        )

        // Goals uses a Screen route, while goal_management, like the dhikr and dua routes, is a
        // literal string.
        navGraphBuilder.composable(
            Screen.Goals.route,
            content = { ComposeRouteBuilder(navController, 16)(this, it) }
        )

        navGraphBuilder.composable(
            "goal_management",
            content = { ComposeRouteBuilder(navController, 17)(this, it) }
        )

        // salaat_tracker passes salaatRepository as the third positional argument.
        navGraphBuilder.composable(
            "salaat_tracker",
            content = { ComposeRouteBuilder(navController, 18, salaatRepository)(this, it) }
        )

        // memorization passes quranRepository by name, so the value binds to that parameter
        // whatever its position. This route and salaat_tracker are the only ComposeRouteBuilder
        // routes that receive a repository.
        navGraphBuilder.composable(
            "memorization",
            content = { ComposeRouteBuilder(navController, 19, quranRepository = quranRepository)(this, it) }
        )

        // Download manager
        navGraphBuilder.composable(
            Screen.TranslationDownloadManager.route,
            enterTransition = NavDestinationConfig(4) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = NavDestinationConfig(5) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = NavDestinationConfig(7) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = NavDestinationConfig(8) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            content = { ComposeRouteBuilder(navController, 20)(this, it) }
        )
    }
}
