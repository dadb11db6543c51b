/*
 * Replaces the settings view model's UI state with a copy that
 * AdhanClockSettingsUiState.copy$default builds from the current value. It runs as a coroutine
 * body but never suspends. The whole update happens in one compare-and-set loop, so a concurrent
 * write to _uiState is not lost.
 */
package app.ui.settings;

import com.braverix.app.ui.settings.AdhanClockSettingsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetClockSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdhanClockSettingsViewModel viewModel;

    public ResetClockSettingsCoroutine(AdhanClockSettingsViewModel adhanClockSettingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = adhanClockSettingsViewModel;
    }
    
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to its continuation, sharing only the view model.
        return new ResetClockSettingsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ResetClockSettingsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdhanClockSettingsViewModel adhanClockSettingsViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = adhanClockSettingsViewModel._uiState;
        Object value;
        // If compareAndSet fails because another writer changed the state after getValue, the loop
        // reads the newer value and builds the copy from it again.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, AdhanClockSettingsUiState.copy$default((AdhanClockSettingsUiState) value, false, false, false, null, 0, null, false, null, null, null, null, null, false, false, 0, 0, null, null, false, null, null, null, false, null, false, false, 0, false, null, null, null, null, -1, 2)));
        return Unit.INSTANCE;
    }
}
