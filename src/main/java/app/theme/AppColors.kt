package app.theme

import androidx.compose.ui.graphics.Color

// The colour palette (the Kotlin form of BraverixColors.java, which callers name AppColors). A data
// class, so two palettes compare, hash and print by their 33 values.
data class AppColors(
    // Primary accent color
    val primary: Color,
    val primaryHover: Color,   // Hover state
    val primaryLight: Color,   // Light variant

    // Background, text and border colors
    val background: Color,     // Main background
    val surface: Color,        // Card/surface background
    val card: Color,           // Card background
    val cardBorder: Color,     // Card border color
    val text: Color,           // Primary text color
    val textSecondary: Color,  // Secondary text
    val textTertiary: Color,   // Tertiary text
    val border: Color,         // Border color
    val borderLight: Color,    // Light border variant

    // Semantic colors
    val accent: Color,         // Accent/interactive elements
    val success: Color,        // Success state
    val warning: Color,        // Warning state
    val error: Color,          // Error state
    val info: Color,           // Info state
    val disabled: Color,       // Disabled state
    val shadow: Color,         // Shadow color
    val overlay: Color,        // Overlay color

    // Special colors
    val gradientStart: Color,
    val gradientEnd: Color,
    val isDark: Boolean,

    // Glassmorphism colors
    val glassCardBg: Color,
    val glassCardBorder: Color,
    val cardBackground: Color,
    val toggleBg: Color,
    val toggleActiveBg: Color,
    val circleButtonBg: Color,
    val statsBorder: Color,
    val textMuted: Color,
    val textSubtle: Color,
    val textFaint: Color,
) {
    // Names callers read for colours the palette holds under other names.
    val textPrimary: Color get() = text
    val onBackground: Color get() = text
    val onSurfaceVariant: Color get() = textSecondary
    val divider: Color get() = border
    val surfaceVariant: Color get() = surface
    val chipBackground: Color get() = surface
    val topBarBackground: Color get() = background
    val secondary: Color get() = accent
    val onSurface: Color get() = text
    val outline: Color get() = border
    val sheetBackground: Color get() = card
    val blueText: Color get() = info

    // Colours callers read from the class itself, whatever the mode.
    companion object {
        val primary: Color get() = ColorPalettes.light.primary
        val mainColor: Color get() = ColorPalettes.light.primary
        val LightAccent: Color get() = ColorPalettes.light.accent
        @get:JvmName("getDarkAccentColor")
        val DarkAccent: Color get() = ColorPalettes.dark.accent
        val darkAccent: Color get() = ColorPalettes.dark.accent
    }
}

val PrimaryLight: Color get() = ColorPalettes.light.primary
val PrimaryDark: Color get() = ColorPalettes.dark.primary
val AccentDark: Color get() = ColorPalettes.dark.accent

object ButtonColors2 {
    val lightSurface: Color get() = ColorPalettes.light.surface
    val darkSurface: Color get() = ColorPalettes.dark.surface
}
