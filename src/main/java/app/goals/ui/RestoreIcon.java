/*
 * Draws the filled refresh icon at 20 dp, labelled "Restore" for accessibility and tinted with the
 * theme's primary color, as a composable content block invoked with a Composer and a change mask.
 */
package app.goals.ui;

import kotlin.jvm.functions.Function2;
import app.theme.AppColors;
import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

public final class RestoreIcon implements Function2 {

    // Theme colors captured from the enclosing composable
    public final AppColors theme;

    public RestoreIcon(AppColors theme) {
        this.theme = theme;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;

        // Only the change bits are tested here. The body is skipped only if the composer also
        // reports that it may skip.
        boolean shouldSkip = (((((Number) p2).intValue()) & 0xB) == 0x2);

        if (!(shouldSkip && $composer.getSkipping())) {
            ImageVector refresh = RefreshKt.getRefresh(Icons.INSTANCE.getDefault());

            // Icon(imageVector = Icons.Default.Refresh, contentDescription = "Restore",
            //      modifier = Modifier.size(20.dp), tint = theme.primary)
            String contentDescription = "Restore";

            // A fixed 20 dp size on a plain Modifier matches ArchiveIcon, so the two icons line up
            // at the same size.
            Modifier modifier =
                    SizeKt.size_3ABfNKs(
                            Modifier.Companion,
                            Dp.constructor_impl(20)
                    );

            long tint = theme.primary;

            IconKt.Icon_ww6aTOc(
                    refresh,
                    contentDescription,
                    modifier,
                    tint,
                    $composer,
                    432,
                    0
            );
        } else {
            // On skip the group is closed, so the refresh icon emitted earlier stays.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
