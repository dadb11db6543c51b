/*
 * Singleton composable body that renders a string resource as semibold Material3 Text, looking the
 * string up through the composer on each run.
 */
package app.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SemiBoldTextContent implements Function2 {
    public static final SemiBoldTextContent INSTANCE = new SemiBoldTextContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // When the changed flags masked with 11 equal 2, no argument changed; if the composer is
        // also skipping, the output already emitted is kept.
        if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringResource = StringResources_androidKt.stringResource(2131886119, composer, 0);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            TextKt.Text__4IGK_g(stringResource, null, 0L, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        }
        return Unit.INSTANCE;
    }
}
