/*
 * Composable content for a settings top bar in two variants, and the order of constructor
 * arguments picks the variant. Variant 1 draws a TopAppBar whose title is a TopBarContent built
 * with 10 and whose navigation icon is a variant 0 SettingsTopBarSlot. Variant 0 draws an
 * IconButton that calls onBack and shows BackIconFallbackComposable. The two variants use the same
 * NavigateAction and AppColors.
 */
package app.ui.settings;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.model.NavigateAction;
import app.theme.AppColors;
import app.ui.TopBarContent;

public final class SettingsTopBarSlot implements kotlin.jvm.functions.Function2 {
    // 0 draws the back button, 1 the whole top app bar
    public final int variant;
    public final NavigateAction onBack;
    public final AppColors colors;

    /**
     * With the action given first, this builds variant 0, the back button.
     */
    public SettingsTopBarSlot(NavigateAction onBack, AppColors colors) {
        this.variant = 0;
        this.onBack = onBack;
        this.colors = colors;
    }

    /**
     * With the colours given first, this builds variant 1, the full bar; both constructors take
     * the same types, so swapping the arguments still compiles.
     */
    public SettingsTopBarSlot(AppColors colors, NavigateAction onBack) {
        this.variant = 1;
        this.colors = colors;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
                    // The icon content is remembered under a fixed key and gets the same colours
                    // as the bar.
                    IconButtonKt.IconButton(this.onBack, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(386240430, true, new BackIconFallbackComposable(this.colors), composer, 54), composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer2.getSkipping()) {
                    // The new variant 0 instance passed on each recomposition goes into the lambda
                    // remembered under its key, so the button calls the current onBack.
                    AppBarKt.TopAppBar(ComposableLambdaKt.rememberComposableLambda(-1025463955, true, new TopBarContent(10, this.colors), composer2, 54), null, ComposableLambdaKt.rememberComposableLambda(-1498699605, true, new SettingsTopBarSlot(this.onBack, this.colors), composer2, 54), null, null, null, null, composer2, 390, 122);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
