/*
 * Draws the back arrow shown inside a navigation IconButton, tinted with the text color of the
 * given AppColors.
 */
package app.ui.dua;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIcon implements Function2 {


    public final AppColors state;

    public BackIcon(AppColors state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {

        Composer $composer = (Composer) arg1;
        int $changed = ((Number) arg2).intValue();
        // Skips when nothing changed; otherwise draws the auto-mirrored arrow, which flips in
        // right-to-left layouts, with "Back" as its accessibility description.
        if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
        else
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, state.text, $composer, 48, 4);
        return Unit.INSTANCE;
    }

}
