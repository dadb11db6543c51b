/*
 * Shows the default Close icon, described as "Clear" for accessibility, in palette.textSecondary.
 * It is used as a composable lambda whose only input is the AppColors given to the constructor.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearTextIconComposable implements Function2 {
    public final AppColors palette;

    public ClearTextIconComposable(AppColors colors) {
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the composer can skip and the flags report no change, the group is skipped and the
        // icon from the last pass stays.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Clear", null, this.palette.textSecondary, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
