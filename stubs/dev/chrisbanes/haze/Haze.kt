// Stand-in for the haze library (dev.chrisbanes.haze), the glass effect under the bottom bar and the reader's
// player. Its builds on Maven Central need Compose runtime 1.8 or later (mutableStateSetOf), newer than the
// Compose 1.7 this build is pinned to, and newer Compose isn't served here. No blur: the child area is painted
// with the style's background colour and then its tint, as haze draws it where blurring is not available.
package dev.chrisbanes.haze

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.Dp

/** The area whose content the children would blur; nothing is recorded. */
class HazeState

class HazeTint(val color: Color)

class HazeStyle(
    val backgroundColor: Color = Color.Unspecified,
    val tint: HazeTint? = null,
    val blurRadius: Dp = Dp.Unspecified,
)

fun Modifier.haze(state: HazeState): Modifier = this

fun Modifier.hazeChild(state: HazeState, style: HazeStyle = HazeStyle()): Modifier =
    background(style.backgroundColor.takeOrElse { Color.Transparent }).background(style.tint?.color ?: Color.Transparent)
