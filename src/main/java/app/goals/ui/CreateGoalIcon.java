/*
 * Emits the filled plus icon, labelled "Create Goal" for accessibility and tinted with the theme's
 * primary color, as a composable content block invoked with a Composer and a change mask.
 */
package app.goals.ui;

import kotlin.jvm.functions.Function2;
import app.theme.AppColors;
import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class CreateGoalIcon implements Function2 {

    // Theme colors captured from the enclosing composable
    public final AppColors theme;

    public CreateGoalIcon(AppColors theme) {
        this.theme = theme;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;

        int changed = ((Number) p2).intValue();
        // The icon is skipped only when no input changed and the composer allows skipping.
        if (!((((changed) & 0xB) == 0x2) && $composer.getSkipping())) {
            ImageVector add = AddKt.getAdd(Icons.INSTANCE.getDefault());

            // Icon(imageVector = Icons.Default.Add, contentDescription = "Create Goal", tint = theme.primary)
            String contentDescription = "Create Goal";
            androidx.compose.ui.Modifier modifier = null;
            // The tint is read from theme.primary each time the block runs. WhiteCreateGoalIcon
            // draws the same plus icon in fixed white instead.
            long tint = theme.primary;

            IconKt.Icon_ww6aTOc(add, contentDescription, modifier, tint, $composer, 48, 4);
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
