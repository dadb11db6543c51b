/*
 * Maps a numeric kind to one small piece of navigation setup, so one class can stand in for many
 * builder lambdas. The setup is a slide transition, a NavArgumentBuilder type and default, or
 * NavOptionsBuilder and PopUpToBuilder options. invoke casts its argument to the receiver that the
 * chosen kind expects and returns either the transition or Unit. Callers cast an instance to the
 * matching receiver lambda type, so the kind and the call site must agree. If they don't, the cast
 * inside invoke throws ClassCastException when the navigation library calls it.
 */
package app.model

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.navigation.Screen

class NavDestinationConfig(
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
        1 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
        2 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
        3 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
        4 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(300))
        5 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(300))
        6 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
        7 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(300))
        8 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(300))
        9 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
        // Kind 10 returns its argument as an Int without changing it. A null or non-Int argument
        // throws.
        10 -> p1 as Int
        11 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
        12 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
        13 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        14 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
        15 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
        16 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
        // The argument is an Int that defaults to -1, so a route reading it gets -1 when the
        // caller leaves it out.
        17 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type = NavType.IntType
            builder.defaultValue = -1
            Unit
        }
        18 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
        19 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        // The argument is a String that falls back to "Duas" when it isn't supplied.
        20 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type = NavType.StringType
            builder.defaultValue = "Duas"
            Unit
        }
        21 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
        22 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
        // Pops back to the Auth route with inclusive = true, so the Auth entry is removed as well.
        23 -> {
            (p1 as NavOptionsBuilder).popUpTo(Screen.Auth.route) {
                inclusive = true
            }
            Unit
        }
        // Pops to Home and saves the state of the entries it removes. It reuses an existing top
        // entry instead of stacking a copy, and it restores state saved earlier for the target.
        // The popUpTo block is another instance of this class, with kind 25.
        24 -> {
            val options = p1 as NavOptionsBuilder
            options.popUpTo(Screen.Home.route, NavDestinationConfig(25) as PopUpToBuilder.() -> Unit)
            options.launchSingleTop = true
            options.restoreState = true
            Unit
        }
        25 -> {
            (p1 as PopUpToBuilder).saveState = true
            Unit
        }
        26 -> {
            val options = p1 as NavOptionsBuilder
            options.popUpTo(Screen.Home.route, NavDestinationConfig(27) as PopUpToBuilder.() -> Unit)
            options.launchSingleTop = true
            options.restoreState = true
            Unit
        }
        27 -> {
            (p1 as PopUpToBuilder).saveState = true
            Unit
        }
        // Works like kinds 24 and 26, but its popUpTo block is kind 29. Kind 29 has no branch of
        // its own and falls to else, which sets saveState just as 25 and 27 do.
        28 -> {
            val options = p1 as NavOptionsBuilder
            options.popUpTo(Screen.Home.route, NavDestinationConfig(29) as PopUpToBuilder.() -> Unit)
            options.launchSingleTop = true
            options.restoreState = true
            Unit
        }
        else -> {
            (p1 as PopUpToBuilder).saveState = true
            Unit
        }
    }
}
