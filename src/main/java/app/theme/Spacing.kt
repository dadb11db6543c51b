package app.theme

import androidx.compose.ui.unit.dp

object Spacing {

    // 8 dp
    val Spacing8 = 8.dp

    // 16 dp
    val Spacing16 = 16.dp
}
