/*
 * Composable content for a top bar titled About, in two variants, and the order of constructor
 * arguments picks the variant. Variant 1 draws a TopAppBar with AboutTitleText as its title and a
 * variant 0 ScreenTopBar as its navigation icon. Variant 0 draws an IconButton that calls onBack
 * and shows BackArrowIcon. The two variants use the same NavigationAction and AppColors.
 */
package app.ui.settings;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.more.NavigationAction;
import app.theme.AppColors;

public final class ScreenTopBar implements kotlin.jvm.functions.Function2 {
    // 0 draws the back button, 1 the whole top app bar
    public final int variant;
    public final NavigationAction onBack;
    public final AppColors colors;

    /**
     * With the action given first, this builds variant 0, the back button.
     */
    public ScreenTopBar(NavigationAction navigationAction, AppColors appColors) {
        this.variant = 0;
        this.onBack = navigationAction;
        this.colors = appColors;
    }

    /**
     * With the colours given first, this builds variant 1, the full bar; swapping the arguments
     * changes what is drawn without any compile error.
     */
    public ScreenTopBar(AppColors appColors, NavigationAction navigationAction) {
        this.variant = 1;
        this.colors = appColors;
        this.onBack = navigationAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
                    // The icon lambda is remembered under a fixed key, so BackArrowIcon keeps the
                    // same identity across recompositions.
                    IconButtonKt.IconButton(this.onBack, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-374890673, true, new BackArrowIcon(this.colors), composer, 54), composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer2.getSkipping()) {
                    // Each recomposition passes a new variant 0 ScreenTopBar, but
                    // rememberComposableLambda keeps one lambda per key and swaps in the new
                    // block, so the button always uses the current onBack and colours.
                    AppBarKt.TopAppBar(ComposableLambdaKt.rememberComposableLambda(1605926192, true, new AboutTitleText(this.colors), composer2, 54), null, ComposableLambdaKt.rememberComposableLambda(-1285171918, true, new ScreenTopBar(this.onBack, this.colors), composer2, 54), null, null, null, null, composer2, 390, 122);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
