package app.theme

import androidx.compose.ui.unit.sp

/**
 * Letter spacings from -0.5sp to 0.5sp in 0.25sp steps. Negative values pull glyphs closer
 * together.
 */
object LetterSpacings {

    // -0.5sp
    val Tightest = (-0.5).sp

    // -0.25sp
    val Tight = (-0.25).sp

    // Normal spacing (0sp)
    val Normal = 0.sp

    // 0.25sp spacing
    val Wide = 0.25.sp

    // 0.5sp spacing
    val Wider = 0.5.sp
}
