/*
 * Compose content lambda that builds one of two icon buttons, chosen by kind. Kind 0 wraps the
 * DhikrViewModel, a NavigationAction and a State into an ActionLambda and shows a back icon. Any
 * other kind remembers a DuaClickAction for a String label and a Function1 listener, and shows a
 * next icon that is enabled only while the label sorts before the extra string. The loosely typed
 * fields are cast per branch, so each kind needs arguments of matching types.
 */
package app.dhikr.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.braverix.app.ui.dhikr.DhikrViewModel;
import app.more.NavigationAction;
import app.ui.dua.DuaClickAction;
import app.prayers.ui.NextIconContent;
import app.theme.AppColors;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlButtonComposable implements Function2 {
    public final int kind;
    public final Object state;
    /**
     * Read as a NavigationAction in kind 0 and as a Function1 in the other branch.
     */
    public final Function listener;
    public final Object extra;
    public final AppColors theme;

    public ControlButtonComposable(Object state, Function listener, Object extra, AppColors theme, int kind) {
        this.kind = kind;
        this.state = state;
        this.listener = listener;
        this.extra = extra;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                int value = ((Number) changed).intValue();
                if ((value & 0xb) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    NavigationAction nav = (NavigationAction) listener;
                    State state = (State) this.extra;
                    DhikrViewModel viewModel = (DhikrViewModel) this.state;
                    ActionLambda action = new ActionLambda(viewModel, nav, state, 1);
                    AppColors theme = this.theme;
                    IconButtonKt.IconButton(action, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1470029577, true, new BackIconComposable(theme), (Composer) composer, 54), (Composer) composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }

            default: {
                int flags = ((Number) changed).intValue();
                if ((flags & 0xb) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    ((Composer) composer).startReplaceGroup(583512359);
                    String label = (String) state;
                    boolean changedKey = ((Composer) composer).changed(label);
                    Function1 listener = (Function1) this.listener;
                    // Both changed calls must run, hence the non-short-circuit OR. The click
                    // action is rebuilt only when the label or the listener changed, or when
                    // nothing has been remembered yet.
                    boolean changedListener = ((Composer) composer).changed(listener) | changedKey;
                    Object value = ((Composer) composer).rememberedValue();
                    if (changedListener || value == Composer.Companion.getEmpty()) {
                        value = new DuaClickAction(2, label, listener);
                        ((Composer) composer).updateRememberedValue(value);
                    }
                    Function0 action = (Function0) value;
                    ((Composer) composer).endReplaceGroup();
                    String extra = (String) this.extra;
                    // Plain lexicographic String comparison: label "002" with extra "114" enables
                    // the button, and equal strings disable it. "9" against "10" also disables it,
                    // because '9' sorts after '1'.
                    boolean enabled = label.compareTo(extra) < 0;
                    AppColors theme = this.theme;
                    IconButtonKt.IconButton(action, null, enabled, null, null, ComposableLambdaKt.rememberComposableLambda(1781574361, true, new NextIconContent(theme, label, extra), (Composer) composer, 54), (Composer) composer, 196608, 26);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
