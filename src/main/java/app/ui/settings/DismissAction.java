/*
 * Click handler for one choice in a dropdown list. It reports the chosen index to
 * AdhanClockSettingsAction, then sets the shared expanded state to false so the menu closes.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    /**
     * Both branches of invoke run the same steps, so this value does not change behavior.
     */
    public final int kind;
    public final AdhanClockSettingsAction onSelect;
    public final int index;
    public final MutableState expanded;

    public DismissAction(AdhanClockSettingsAction clickHandler, int index, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onSelect = clickHandler;
        this.index = index;
        this.expanded = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        switch (this.kind) {
            case 0:
                // The selection is reported before the menu is collapsed, so the handler runs
                // while the menu is still marked expanded.
                this.onSelect.invoke(Integer.valueOf(this.index));
                this.expanded.setValue(Boolean.FALSE);
                value = Unit.INSTANCE;
                break;
            default:
                this.onSelect.invoke(Integer.valueOf(this.index));
                this.expanded.setValue(Boolean.FALSE);
                value = Unit.INSTANCE;
                break;
        }
        return value;
    }
}
