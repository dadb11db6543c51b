/*
 * A third stateless content lambda that draws the same filled close icon with the action_close
 * string as its description. ComposableSingletons wraps its single instance as lambda8. Its output
 * is identical to lambda3 and lambda6, so any change to the close icon must be made in all of
 * these classes.
 */
package app.quran.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.braverix.app.R;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CloseIconComposableSecond implements Function2 {
    public static final CloseIconComposableSecond instance = new CloseIconComposableSecond();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier is null and the tint is 0L here, leaving both to the Icon defaults
            // rather than setting them.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.action_close, composer, 0), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
