/*
 * Composable content that shows either a small progress spinner or a clickable icon button, chosen
 * by the loading flag set at construction. The button calls the ValueCallback and draws
 * ComposeLambdas.lambda7 as its content.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class LoadingOrRefreshButton implements kotlin.jvm.functions.Function2 {
    public final boolean loading;
    public final ValueCallback onClick;

    public LoadingOrRefreshButton(boolean z, ValueCallback valueCallback) {
        this.loading = z;
        this.onClick = valueCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            if (this.loading) {
                // Each branch has its own replace group with its own key, so a switch between
                // loading and idle replaces the slot content instead of reusing the other branch's
                // slots.
                composer.startReplaceGroup(1276429014);
                // The spinner is 20 dp with a 2 dp stroke; its colours and cap keep their
                // defaults.
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), 0L, Dp.constructor_impl(2), 0L, 0, composer, 390, 26);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1276745245);
                // While loading is true no button exists, so onClick cannot fire; loading is
                // final, so the caller must supply a new instance with false to show the button
                // again.
                IconButtonKt.IconButton(this.onClick, null, false, null, null, ComposeLambdas.lambda7, composer, 196608, 30);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
