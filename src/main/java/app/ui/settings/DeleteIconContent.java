/*
 * Draws the outlined delete icon, tinted with the current Material theme's error color so it reads
 * as destructive. It is a stateless singleton, and its content description is a localized string
 * resource read through the composer.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIconContent implements Function2 {
    public static final DeleteIconContent INSTANCE = new DeleteIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Skips drawing when no input changed and the composer can skip.
        if ((((Number) p1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The error color is read from MaterialTheme on each run, so the tint follows theme
            // switches.
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.Outlined.INSTANCE), StringResources_androidKt.stringResource(2131886242, composer, 0), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getError_0d7_KjU(), composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
