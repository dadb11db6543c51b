/*
 * Composable content that draws the auto-mirrored back arrow, with Back as its content
 * description, tinted with the theme text colour; ScreenTopBar wraps it in an icon button.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;

public final class BackArrowIcon implements kotlin.jvm.functions.Function2 {
    public final AppColors colors;

    public BackArrowIcon(AppColors appColors) {
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the composer allows it and the masked flags equal 2; every other value
        // draws the icon.
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, this.colors.text, composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
