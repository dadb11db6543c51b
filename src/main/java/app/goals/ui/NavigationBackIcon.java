/*
 * Emits the auto-mirrored back arrow, labelled "Back" and tinted with the theme's text color. In
 * its back-button mode, TopBarContent places this block inside an IconButton whose click runs the
 * back navigation action.
 */
package app.goals.ui;

import kotlin.jvm.functions.Function2;
import app.theme.AppColors;
import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class NavigationBackIcon implements Function2 {

    // Theme colors captured from the enclosing composable
    public final AppColors theme;

    public NavigationBackIcon(AppColors theme) {
        this.theme = theme;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;

        int changed = ((Number) p2).intValue();
        // The arrow is recomposed unless the change bits report no changed input and the composer
        // allows skipping.
        if (!((((changed) & 0xB) == 0x2) && $composer.getSkipping())) {
            ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);

            // Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = theme.text)
            String contentDescription = "Back";
            androidx.compose.ui.Modifier modifier = null;
            // No modifier is given, so the arrow keeps its default size. The tint follows the
            // theme captured at construction.
            long tint = theme.text;

            IconKt.Icon_ww6aTOc(
                    arrowBack,
                    contentDescription,
                    modifier,
                    tint,
                    $composer,
                    48,
                    4
            );
        } else {
            // Ending the group on skip keeps the arrow already shown.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
