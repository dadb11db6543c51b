/*
 * Builds a top app bar for a settings screen, or the icon button in its navigation slot, as a
 * composable function chosen by kind. Kind 0 draws an IconButton that runs the given action and
 * shows the shared SettingsLambdas.clockTimeLambda as its content. Any other kind draws a
 * TopAppBar titled with SettingsLambdas.settingsHeaderLambda. Its navigation slot is a new kind-0
 * instance, so the same action drives the button inside the bar.
 */
package app.ui.settings;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.more.NavigationAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarButtonSlot implements Function2 {
    /**
     * 0 means the icon button alone; every other value means the full bar.
     */
    public final int kind;
    public final NavigationAction onClick;

    public TopBarButtonSlot(NavigationAction navigationAction, int kind) {
        this.kind = kind;
        this.onClick = navigationAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                // Skips the button when no input changed and skipping is allowed.
                if ((((Number) p1).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda clockTimeLambda = SettingsLambdas.clockTimeLambda;
                    // The button content is a shared static lambda, so it is not remembered per
                    // composition.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, clockTimeLambda, composer, 196608, 30);
                }
                break;
            default:
                Composer composer3 = (Composer) p0;
                if ((((Number) p1).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // rememberComposableLambda keeps one navigation-slot lambda for this key and
                    // updates its captured action, so a new click action applies without
                    // rebuilding the bar.
                    AppBarKt.TopAppBar(SettingsLambdas.settingsHeaderLambda, null, ComposableLambdaKt.rememberComposableLambda(-249951783, true, new TopBarButtonSlot(this.onClick, 0), composer3, 54), null, null, null, null, composer3, 390, 122);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
