/*
 * Composable content that draws the auto-mirrored back arrow tinted with the theme text colour,
 * with its content description read from a string resource through the composer.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme.AppColors;

public final class BackNavigationIcon implements kotlin.jvm.functions.Function2 {
    public final AppColors colors;

    public BackNavigationIcon(AppColors appColors) {
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            // Unlike BackArrowIcon, the label comes from resources rather than a fixed English
            // word; the modifier is left at its default, so the icon keeps its standard size.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131886146, composer, 0), null, this.colors.text, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
