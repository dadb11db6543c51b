/*
 * A stateless content lambda that emits the filled close icon. Its content description comes from
 * the action_close string resource, so the text follows the app's localized strings. Modifier and
 * tint stay at their defaults, and ComposableSingletons wraps the single instance as lambda3.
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

public final class CloseIconComposable implements Function2 {
    public static final CloseIconComposable instance = new CloseIconComposable();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // stringResource is itself composable, so it is read through the same composer and
            // only in the branch that is not skipped.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.action_close, composer, 0), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
