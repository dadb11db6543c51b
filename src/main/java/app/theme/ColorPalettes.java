package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;
import app.domain.model.FallbackValueProvider;

public abstract class ColorPalettes {

    // Light theme color palette (white background)
    public static final BraverixColors light = new BraverixColors(
        /* primary = */ ColorKt.Color(4278556265L),
        /* primaryHover = */ ColorKt.Color(4278483031L),
        /* primaryLight = */ ColorKt.Color(436573801),
        /* background = */ ColorKt.Color(4294967295L),
        /* surface = */ ColorKt.Color(4294507260L),
        /* card = */ ColorKt.Color(4294967295L),
        /* cardBorder = */ ColorKt.Color(4293060848L),
        /* text = */ ColorKt.Color(4279310375L),
        /* textSecondary = */ ColorKt.Color(4283127139L),
        /* textTertiary = */ ColorKt.Color(4288455599L),
        /* border = */ ColorKt.Color(4293257195L),
        /* borderLight = */ ColorKt.Color(4294178038L),
        /* accent = */ ColorKt.Color(4279286145L),
        /* success = */ ColorKt.Color(4279286145L),
        /* warning = */ ColorKt.Color(4294286859L),
        /* error = */ ColorKt.Color(4293870660L),
        /* info = */ ColorKt.Color(4282090230L),
        /* disabled = */ ColorKt.Color(4291941851L),
        /* shadow = */ ColorKt.Color(4278190080L),
        /* overlay = */ ColorKt.Color(2147483648L),
        /* gradientStart = */ ColorKt.Color(4278556265L),
        /* gradientEnd = */ ColorKt.Color(4278483031L),
        /* isDark = */ false,
        /* glassCardBg = */ ColorKt.Color(4127195135L),
        /* glassCardBorder = */ ColorKt.Color(436207616),
        /* cardBackground = */ ColorKt.Color(436207616),
        /* toggleBg = */ ColorKt.Color(218103808),
        /* toggleActiveBg = */ ColorKt.Color(859100057),
        /* circleButtonBg = */ ColorKt.Color(436207616),
        /* statsBorder = */ ColorKt.Color(436207616),
        /* textMuted = */ ColorKt.Color(2568034343L),
        /* textSubtle = */ ColorKt.Color(2148603943L),
        /* textFaint = */ ColorKt.Color(1712396327));

    // Dark theme color palette (dark background)
    public static final BraverixColors dark = new BraverixColors(
        /* primary = */ ColorKt.Color(4278556265L),
        /* primaryHover = */ ColorKt.Color(4278483031L),
        /* primaryLight = */ ColorKt.Color(856004201),
        /* background = */ ColorKt.Color(4278848010L),
        /* surface = */ ColorKt.Color(4280232247L),
        /* card = */ ColorKt.Color(4279308561L),
        /* cardBorder = */ ColorKt.Color(4279900698L),
        /* text = */ ColorKt.Color(4294967295L),
        /* textSecondary = */ ColorKt.Color(4288455599L),
        /* textTertiary = */ ColorKt.Color(4285231744L),
        /* border = */ ColorKt.Color(4280232247L),
        /* borderLight = */ ColorKt.Color(4281811281L),
        /* accent = */ ColorKt.Color(4279286145L),
        /* success = */ ColorKt.Color(4279286145L),
        /* warning = */ ColorKt.Color(4294286859L),
        /* error = */ ColorKt.Color(4293870660L),
        /* info = */ ColorKt.Color(4282090230L),
        /* disabled = */ ColorKt.Color(4281811281L),
        /* shadow = */ ColorKt.Color(4278190080L),
        /* overlay = */ ColorKt.Color(3003121664L),
        /* gradientStart = */ ColorKt.Color(4278556265L),
        /* gradientEnd = */ ColorKt.Color(4278483031L),
        /* isDark = */ true,
        /* glassCardBg = */ ColorKt.Color(150994943),
        /* glassCardBorder = */ ColorKt.Color(234881023),
        /* cardBackground = */ ColorKt.Color(452984831),
        /* toggleBg = */ ColorKt.Color(234881023),
        /* toggleActiveBg = */ ColorKt.Color(859100057),
        /* circleButtonBg = */ ColorKt.Color(452984831),
        /* statsBorder = */ ColorKt.Color(234881023),
        /* textMuted = */ ColorKt.Color(2583691263L),
        /* textSubtle = */ ColorKt.Color(2164260863L),
        /* textFaint = */ ColorKt.Color(1728053247));

    // CompositionLocal for providing colors to composables
    public static final ProvidableCompositionLocal LocalColors = CompositionLocalKt.staticCompositionLocalOf(new FallbackValueProvider(8));
}
