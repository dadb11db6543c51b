/*
 * Holds the light and dark AppColors palettes and the composition local that composables read the
 * active palette from. The two palettes share the primary, hover, accent, status, shadow, gradient
 * and active-toggle colours. They differ in backgrounds, surfaces, borders, text shades, overlay
 * and the translucent glass colours. Each Color takes a packed ARGB number; values too large for
 * an Int are written as Long literals. AppColors' companion getters and the top-level
 * PrimaryLight, PrimaryDark and AccentDark read their colours from these two palettes.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

object ColorPalettes {

    // Light theme color palette (white background)
    @JvmField
    val light = AppColors(
        primary = Color(4278556265L),
        primaryHover = Color(4278483031L),
        primaryLight = Color(436573801),
        background = Color(4294967295L),
        surface = Color(4294507260L),
        card = Color(4294967295L),
        cardBorder = Color(4293060848L),
        text = Color(4279310375L),
        textSecondary = Color(4283127139L),
        textTertiary = Color(4288455599L),
        border = Color(4293257195L),
        borderLight = Color(4294178038L),
        accent = Color(4279286145L),
        success = Color(4279286145L),
        warning = Color(4294286859L),
        error = Color(4293870660L),
        info = Color(4282090230L),
        disabled = Color(4291941851L),
        shadow = Color(4278190080L),
        overlay = Color(2147483648L),
        gradientStart = Color(4278556265L),
        gradientEnd = Color(4278483031L),
        isDark = false,
        glassCardBg = Color(4127195135L),
        glassCardBorder = Color(436207616),
        cardBackground = Color(436207616),
        toggleBg = Color(218103808),
        toggleActiveBg = Color(859100057),
        circleButtonBg = Color(436207616),
        statsBorder = Color(436207616),
        textMuted = Color(2568034343L),
        textSubtle = Color(2148603943L),
        textFaint = Color(1712396327))

    // Dark theme color palette (dark background)
    @JvmField
    val dark = AppColors(
        primary = Color(4278556265L),
        primaryHover = Color(4278483031L),
        primaryLight = Color(856004201),
        background = Color(4278848010L),
        surface = Color(4280232247L),
        card = Color(4279308561L),
        cardBorder = Color(4279900698L),
        text = Color(4294967295L),
        textSecondary = Color(4288455599L),
        textTertiary = Color(4285231744L),
        border = Color(4280232247L),
        borderLight = Color(4281811281L),
        accent = Color(4279286145L),
        success = Color(4279286145L),
        warning = Color(4294286859L),
        error = Color(4293870660L),
        info = Color(4282090230L),
        disabled = Color(4281811281L),
        shadow = Color(4278190080L),
        overlay = Color(3003121664L),
        gradientStart = Color(4278556265L),
        gradientEnd = Color(4278483031L),
        isDark = true,
        glassCardBg = Color(150994943),
        glassCardBorder = Color(234881023),
        cardBackground = Color(452984831),
        toggleBg = Color(234881023),
        toggleActiveBg = Color(859100057),
        circleButtonBg = Color(452984831),
        statsBorder = Color(234881023),
        textMuted = Color(2583691263L),
        textSubtle = Color(2164260863L),
        textFaint = Color(1728053247))

    // CompositionLocal for providing colors to composables
    @JvmField
    val LocalColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { light }
}
