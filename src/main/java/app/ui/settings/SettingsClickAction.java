/*
 * Click handler bound to a MosqueSettingsViewModel: kind 0 calls refresh, and any other kind
 * launches ClearSelectedMosqueAction in the view model's scope.
 */
package app.ui.settings;

import com.braverix.app.ui.settings.MosqueSettingsViewModel;

public final class SettingsClickAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final MosqueSettingsViewModel viewModel;

    public SettingsClickAction(MosqueSettingsViewModel mosqueSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = mosqueSettingsViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.refresh();
                return kotlin.Unit.INSTANCE;
            default:
                MosqueSettingsViewModel mosqueSettingsViewModel = this.viewModel;
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared; invoke returns Unit at once and does not wait for the clear to finish.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mosqueSettingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ClearSelectedMosqueActionKt.ClearSelectedMosqueAction(mosqueSettingsViewModel, continuation));
                return kotlin.Unit.INSTANCE;
        }
    }
}
