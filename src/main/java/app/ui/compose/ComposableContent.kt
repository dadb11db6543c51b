package app.ui.compose

import androidx.compose.runtime.Composable

/** A piece of UI held as an object and drawn where a composable calls it: `StreakRow(goal)()`. */
interface ComposableContent {
    @Composable
    operator fun invoke()
}
