/*
 * Draws the auto-mirrored filled back arrow with the default tint, mirrored in right-to-left
 * layouts. It is a stateless singleton, and its content description is a localized string
 * resource, the same icon and description BackArrowIcon2 draws.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationBackIcon implements Function2 {
    public static final NavigationBackIcon INSTANCE = new NavigationBackIcon();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Leaves the last output in place when inputs are unchanged and the composer is skipping.
        if ((((Number) p1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131886146, composer, 0), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
