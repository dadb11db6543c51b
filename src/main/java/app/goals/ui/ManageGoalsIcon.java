/*
 * Emits the auto-mirrored filled list icon, labelled "Manage Goals" for accessibility and tinted
 * with the theme's text color, as a composable content block invoked with a Composer and a change
 * mask.
 */
package app.goals.ui;

import kotlin.jvm.functions.Function2;
import app.theme.AppColors;
import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ListKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ManageGoalsIcon implements Function2 {

    // Theme colors captured from the enclosing composable
    public final AppColors theme;

    public ManageGoalsIcon(AppColors theme) {
        this.theme = theme;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;

        int changed = ((Number) p2).intValue();
        // The icon is skipped only when the change bits show no changed input and the composer
        // allows skipping.
        if (!((((changed) & 0xB) == 0x2) && $composer.getSkipping())) {
            ImageVector list = ListKt.getList(Icons.AutoMirrored.Filled.INSTANCE);

            // Icon(imageVector = Icons.AutoMirrored.Filled.List, contentDescription = "Manage Goals", tint = theme.text)
            String contentDescription = "Manage Goals";
            androidx.compose.ui.Modifier modifier = null;
            // The tint is read from the captured theme each time the block runs, so a different
            // color requires a new instance.
            long tint = theme.text;

            IconKt.Icon_ww6aTOc(list, contentDescription, modifier, tint, $composer, 48, 4);
        } else {
            // A skip closes the group and leaves the earlier icon intact.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
