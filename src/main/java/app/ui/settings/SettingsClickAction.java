package app.ui.settings;

import com.braverix.app.ui.settings.MosqueSettingsViewModel;

public final class SettingsClickAction implements L4.a_2 {
    public final int kind;
    public final MosqueSettingsViewModel viewModel;

    public SettingsClickAction(MosqueSettingsViewModel mosqueSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = mosqueSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 refreshes. Every other value, not just 1, takes the default branch.
        switch (this.kind) {
            case 0:
                this.viewModel.refresh();
                return y4.A_2.a;
            default:
                MosqueSettingsViewModel mosqueSettingsViewModel = this.viewModel;
                // Builds a ClearSelectedMosqueAction for this same view model and hands it off
                // here.
                W4.E_2.x(androidx.lifecycle.X_2.i(mosqueSettingsViewModel), null, null, new ClearSelectedMosqueAction(mosqueSettingsViewModel, null), 3);
                return y4.A_2.a;
        }
    }
}
