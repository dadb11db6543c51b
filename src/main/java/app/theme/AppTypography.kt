package app.theme

import androidx.compose.material3.Typography

// The type scale handed to MaterialTheme.
object AppTypography {
    @JvmField
    val typography = Typography()
}
