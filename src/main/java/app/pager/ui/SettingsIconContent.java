/*
 * Composable content lambda that emits the filled settings icon, described as "Settings", in the
 * text colour of the palette it was built with.
 */
package app.pager.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.theme.AppColors;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsIconContent implements Function2 {
    public final AppColors palette;

    public SettingsIconContent(AppColors appColors) {
        this.palette = appColors;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips emitting when the changed bits show no change and the composer permits skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(SettingsKt.getSettings(Icons.INSTANCE.getDefault()), "Settings", null, this.palette.text, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
