/*
 * Draws the filled archive icon at 20 dp, tinted with the theme's secondary text color, as a
 * composable content block that a host invokes with a Composer and a change mask. The captured
 * AppColors is read each time the block runs, so the tint follows whatever colors this instance
 * was built with.
 */
package app.goals.ui;

import kotlin.jvm.functions.Function2;
import app.theme.AppColors;
import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArchiveKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

public final class ArchiveIcon implements Function2 {

    // Theme colors captured from the enclosing composable
    public final AppColors theme;

    public ArchiveIcon(AppColors theme) {
        this.theme = theme;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;

        int changed = ((Number) p2).intValue();
        // The block is skipped only when the change bits report no changed input and the composer
        // also allows skipping; in every other case the icon is emitted again.
        if (!((((changed) & 0xB) == 0x2) && $composer.getSkipping())) {

            ImageVector archive = ArchiveKt.getArchive(Icons.INSTANCE.getDefault());

            // Icon(
            //   imageVector = Icons.Default.Archive,
            //   contentDescription = "Archive",
            //   modifier = Modifier.size(20.dp),
            //   tint = theme.textSecondary
            // )

            String contentDescription = "Archive";

            // The size is fixed at 20 dp on a plain Modifier, so this icon does not use the
            // default icon size that the back and list icons keep.
            Modifier modifier =
                    SizeKt.size_3ABfNKs(
                            Modifier.Companion,
                            Dp.constructor_impl(20)
                    );

            long tint = theme.textSecondary;

            IconKt.Icon_ww6aTOc(
                    archive,
                    contentDescription,
                    modifier,
                    tint,
                    $composer,
                    432,
                    0
            );

        } else {
            // A skipped block must jump to the end of its group so that the icon emitted earlier
            // stays in the composition unchanged.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
