/*
 * Renders the app's BottomBar with a frosted-glass look by registering it as a haze child of a
 * HazeState that another layout marks as the blur source, so the bar blurs whatever is drawn
 * behind it. The invoke operator extends AnimatedVisibilityScope, so it can only be called inside
 * an AnimatedVisibility content block with an instance brought into scope.
 */
package app.model

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.AppColors
import app.ui.bottombar.BottomBar
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeChild

/**
 * Bottom Nav Bar.
 * Nav bar glass effect menggunakan haze library.
 *
 * Color mapping:
 *   • isDark  → background hitam, tint hitam 65%
 *   • isLight → background putih, tint putih 65%
 *
 * blurRadius = 20.dp
 */
internal class BottomBarContent(
    val navController:   NavHostController,
    val currentRoute:    String?,
    val bottomBarState:  HazeState,
    val theme:           AppColors,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The current route is passed as the selected label, so the bar's highlighted item follows
        // navigation; a null route is passed on unchanged.
        BottomBar(
            navController = navController,
            selectedLabel = currentRoute,
            modifier = Modifier
                .hazeChild(
                    state = bottomBarState,
                    style = HazeStyle(
                        backgroundColor = if (theme.isDark) Color.Black else Color.White,
                        tint            = HazeTint(
                            color = if (theme.isDark)
                                Color.Black.copy(alpha = 0.65f)
                            else
                                Color.White.copy(alpha = 0.65f)
                        ),
                        blurRadius = 20.dp,
                    ),
                ),
        )
    }
}
