/*
 * Draws the outlined settings icon, described as "Settings" and tinted with the palette's
 * textSecondary colour. At 24 dp it is smaller than the 28 dp note, playback and read-status icons
 * in this package.
 */
package app.quran.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.SettingsKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SettingsIconContent implements Function2 {
    public final AppColors palette;

    public SettingsIconContent(AppColors colors) {
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When the masked flags equal 2 and the composer may skip, the earlier output is kept as
        // it is.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector settings = SettingsKt.getSettings(Icons.Outlined.INSTANCE);
            long textSecondary = this.palette.textSecondary;
            Modifier modifier = Modifier.Companion;
            IconKt.Icon_ww6aTOc(settings, "Settings", SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(24)), textSecondary, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
