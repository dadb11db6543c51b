package app.theme

import androidx.compose.ui.unit.sp

/**
 * Sizes in sp. TextStyles uses these as line heights, so changing one here also changes the line
 * height of every style built on it.
 */
object HeadingSizes {

    // H6 - 16sp
    val H6 = 16.sp

    // H5 - 20sp
    val H5 = 20.sp

    // H4 - 24sp
    val H4 = 24.sp

    // H3 - 28sp
    val H3 = 28.sp

    // Second 28sp size
    val H3Alt = 28.sp

    // H2 - 32sp
    val H2 = 32.sp

    // H1 - 36sp
    val H1 = 36.sp

    // Special - 40sp
    val Special = 40.sp
}
