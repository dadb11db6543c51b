/*
 * Composable Function2 that shows one of two string resources as default-styled Text, chosen by
 * kind. primaryInstance and secondaryInstance are wrapped as ComposableSingletons.titlePrimary and
 * titleSecondary.
 */
package app.model;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TitleText implements Function2 {
    public static final TitleText primaryInstance = new TitleText(0);
    public static final TitleText secondaryInstance = new TitleText(1);
    /**
     * 0 selects the first resource; any other value selects the second.
     */
    public final int kind;

    public TitleText(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // An unchanged, skippable call, where the flags masked with 11 give 2, jumps to
                // the group end, so the resource is not looked up again.
                if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The string is resolved through the composer on every run, so it follows the
                    // current configuration's locale.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(2131886863, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(2131886862, composer2, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
