/*
 * Continuation frame for MosqueSettingsViewModel.fetchMosque: when a suspended fetch resumes,
 * invokeSuspend stores the result, sets a flag and calls fetchMosque again with this frame, so the
 * fetch picks up where it stopped.
 */
package app.ui.settings;

import com.braverix.app.ui.settings.MosqueSettingsViewModel;

public final class SettingsViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MosqueSettingsViewModel viewModel;
    /**
     * Set from the value the frame is resumed with, before fetchMosque runs again.
     */
    public Object result;
    public int flags;
    public final MosqueSettingsViewModel model;

    public SettingsViewModelContinuation(MosqueSettingsViewModel mosqueSettingsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = mosqueSettingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.flags |= Integer.MIN_VALUE;
        // Passing this frame rather than a new one lets fetchMosque find the stored result and the
        // flag set above.
        return MosqueSettingsViewModel.fetchMosque(this.model, null, this);
    }
}
