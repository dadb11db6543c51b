/*
 * Builds the settings top app bar in two roles chosen by kind. Kind 1 draws a TopAppBar whose
 * title comes from TopBarContent and whose navigation icon is a kind-0 instance of this class.
 * Kind 0 draws an IconButton that holds the back arrow and calls onBack. The two constructors
 * differ only in argument order, and that order is what sets the kind.
 */
package app.ui.settings;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.more.NavigationAction;
import app.theme.AppColors;
import app.ui.TopBarContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopAppBarComposable implements Function2 {
    // 0: back navigation button, 1: the whole top app bar
    public final int kind;
    public final NavigationAction onBack;
    public final AppColors palette;

    public TopAppBarComposable(NavigationAction navigationAction, AppColors colors) {
        this.kind = 0;
        this.onBack = navigationAction;
        this.palette = colors;
    }

    public TopAppBarComposable(AppColors colors, NavigationAction navigationAction) {
        this.kind = 1;
        this.palette = colors;
        this.onBack = navigationAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // rememberComposableLambda keeps the icon wrapper under its key across
                    // recompositions and updates the block it captured, so a new palette reaches
                    // the icon.
                    IconButtonKt.IconButton(this.onBack, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1705389228, true, new BackIconComposable(this.palette), composer, 54), composer, 196608, 30);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AppColors colors = this.palette;
                    // Example: constructing with (colors, back) renders the bar. Its navigation
                    // slot then builds (back, colors), which is the kind-0 back button wired to
                    // the same onBack.
                    AppBarKt.TopAppBar(ComposableLambdaKt.rememberComposableLambda(726573685, true, new TopBarContent(7, colors), composer2, 54), null, ComposableLambdaKt.rememberComposableLambda(1884105975, true, new TopAppBarComposable(this.onBack, colors), composer2, 54), null, null, null, null, composer2, 390, 122);
                }
                return Unit.INSTANCE;
        }
    }
}
