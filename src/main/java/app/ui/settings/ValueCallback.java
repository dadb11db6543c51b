/*
 * A no-argument callback whose kind picks one of two actions on the view model. Kind 0 launches a
 * ResetClockSettingsAction in the view model's scope and returns at once. Any other kind updates
 * _uiState directly in a compare-and-set loop and passes an empty list into the copy.
 */
package app.ui.settings;

import androidx.lifecycle.ViewModelKt;
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ValueCallback implements Function0 {
    public final int kind;
    public final AdhanClockSettingsViewModel viewModel;

    public ValueCallback(AdhanClockSettingsViewModel adhanClockSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = adhanClockSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                AdhanClockSettingsViewModel adhanClockSettingsViewModel = this.viewModel;
                // The launch is fire-and-forget: the callback returns before the coroutine runs,
                // and the coroutine is cancelled along with viewModelScope when the view model is
                // cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(adhanClockSettingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetClockSettingsAction(adhanClockSettingsViewModel, null));
                return unit;
            default:
                AdhanClockSettingsViewModel adhanClockSettingsViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow = adhanClockSettingsViewModel2._uiState;
                Object value;
                // The copy is rebuilt from each freshly read value until compareAndSet succeeds,
                // so a change made by a concurrent writer is kept.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, AdhanClockSettingsUiState.copy$default((AdhanClockSettingsUiState) value, false, false, false, null, 0, null, false, null, null, null, null, null, false, false, 0, 0, null, null, false, null, null, null, false, kotlin.collections.EmptyList.INSTANCE, false, false, 0, false, null, null, null, null, -33554433, 3)));
                return unit;
        }
    }
}
