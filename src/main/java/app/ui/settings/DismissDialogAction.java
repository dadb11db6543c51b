package app.ui.settings;

import androidx.compose.runtime.MutableState;

/**
 * Runs the action, then closes the dialog by setting the state to false. Both kinds behave
 * identically.
 */
public final class DismissDialogAction implements L4.a_2 {
    public final int kind;
    public final L4.a_2 action;
    public final MutableState state;

    public DismissDialogAction(L4.a_2 action, MutableState mutableState, int i) {
        this.kind = i;
        this.action = action;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                // The action runs first. If it throws, the state stays true and the dialog stays
                // open.
                this.action.invoke();
                mutableState.setValue(Boolean.FALSE);
                return y4.A_2.a;
            default:
                MutableState mutableState2 = this.state;
                this.action.invoke();
                mutableState2.setValue(Boolean.FALSE);
                return y4.A_2.a;
        }
    }
}
