/*
 * Composable content that draws the default Remove icon, with Decrease as its content description,
 * tinted with the theme primary colour; it matches IncreaseIcon apart from the icon and the label.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;

public final class DecreaseIcon implements kotlin.jvm.functions.Function2 {
    public final AppColors colors;

    public DecreaseIcon(AppColors appColors) {
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The icon is drawn unless a skipping composer receives flags whose value masked with 11
        // is 2.
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            IconKt.Icon_ww6aTOc(RemoveKt.getRemove(Icons.INSTANCE.getDefault()), "Decrease", null, this.colors.primary, composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
