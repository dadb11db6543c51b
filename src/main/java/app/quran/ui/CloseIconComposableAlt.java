/*
 * A stateless content lambda whose body matches CloseIconComposable: a filled close icon described
 * by the action_close string resource, with default size and tint. ComposableSingletons wraps this
 * single instance as lambda6, a separate entry from lambda3.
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

public final class CloseIconComposableAlt implements Function2 {
    public static final CloseIconComposableAlt instance = new CloseIconComposableAlt();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The description is resolved on each composition that is not skipped, so a change of
            // localized strings is picked up on recomposition.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.action_close, composer, 0), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
