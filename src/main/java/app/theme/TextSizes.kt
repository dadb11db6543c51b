package app.theme

import androidx.compose.ui.unit.sp

/**
 * Font sizes from 12sp to 36sp. TextStyles takes its font sizes from here, so changing XL, for
 * example, also changes Bold20.
 */
object TextSizes {

    // XS (Extra Small) - 12sp
    val XS = 12.sp

    // SM (Small) - 14sp
    val SM = 14.sp

    // Base - 16sp
    val Base = 16.sp

    // LG (Large) - 18sp
    val LG = 18.sp

    // XL (Extra Large) - 20sp
    val XL = 20.sp

    // 2XL - 24sp
    val XXL = 24.sp

    // 3XL - 30sp
    val XXXL = 30.sp

    // 4XL - 36sp
    val XXXXL = 36.sp
}
