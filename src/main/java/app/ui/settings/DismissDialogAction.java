/*
 * Click handler that runs a wrapped action and then sets a Boolean MutableState to false;
 * DialogTextButton remembers one of these for each button.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

public final class DismissDialogAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState state;

    public DismissDialogAction(kotlin.jvm.functions.Function0 action, MutableState mutableState, int i) {
        this.kind = i;
        this.action = action;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both kinds run the same two steps in the same order.
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                // The action runs before the state is written, so if it throws, the state keeps
                // its current value.
                this.action.invoke();
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.state;
                this.action.invoke();
                mutableState2.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
