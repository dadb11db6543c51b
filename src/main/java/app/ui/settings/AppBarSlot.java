/*
 * Builds a settings top app bar whose navigation slot is an icon button, as a two-argument
 * composable function. The kind field picks what invoke draws, and the constructor's argument
 * order picks the kind. Kind 1 draws a TopAppBar with a TopBarContent title. Its navigation slot
 * is a new AppBarSlot made with the kind-0 constructor, so the same click action and colors flow
 * into the inner icon button.
 */
package app.ui.settings;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.more.NavigationAction;
import app.theme.AppColors;
import app.ui.TopBarContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppBarSlot implements Function2 {
    /**
     * 0 when built with (NavigationAction, AppColors) and 1 when built with (AppColors,
     * NavigationAction); invoke treats any value other than 0 as the full bar.
     */
    public final int kind;
    public final NavigationAction onClick;
    public final AppColors state;

    public AppBarSlot(NavigationAction navigationAction, AppColors appColors) {
        this.kind = 0;
        this.onClick = navigationAction;
        this.state = appColors;
    }

    public AppBarSlot(AppColors appColors, NavigationAction navigationAction) {
        this.kind = 1;
        this.state = appColors;
        this.onClick = navigationAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                // The body is skipped when the changed flags mark no input as changed and the
                // composer allows skipping.
                if ((((Number) p1).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // rememberComposableLambda keeps one lambda instance for this key across
                    // recompositions and refreshes the colors it captures.
                    ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(1711246763, true, new NavigationIconContent(this.state), composer, 54);
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, lambda, composer, 196608, 30);
                }
                break;
            default:
                Composer composer3 = (Composer) p0;
                if ((((Number) p1).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The third TopAppBar argument is the navigation icon slot, filled here with a
                    // kind-0 AppBarSlot sharing this click action and colors.
                    AppBarKt.TopAppBar(ComposableLambdaKt.rememberComposableLambda(-821313972, true, new TopBarContent(15, this.state), composer3, 54), null, ComposableLambdaKt.rememberComposableLambda(-1937282098, true, new AppBarSlot(this.onClick, this.state), composer3, 54), null, null, null, null, composer3, 390, 122);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
