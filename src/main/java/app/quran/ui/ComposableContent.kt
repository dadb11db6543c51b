package app.quran.ui

import androidx.compose.runtime.Composable

/** A piece of the Quran screens held as an object and drawn where a composable calls it: `StatusText(status)()`. */
interface ComposableContent {
    @Composable
    operator fun invoke()
}
