/*
 * Syncs two pieces of Compose state from the prayer-times UI state. isMosque is set to true
 * exactly when the calculation source is MOSQUE, and in that case resetConfirm is cleared. The
 * body reads uiState once at the moment it runs and finishes without suspending.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.prayer.times.CalculationMode;
import app.prayer.times.PrayerTimesUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MosqueModeSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State uiState;
    public final MutableState isMosque;
    public final MutableState resetConfirm;

    public MosqueModeSyncCoroutine(State state, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.uiState = state;
        this.isMosque = mutableState;
        this.resetConfirm = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.isMosque;
        MutableState mutableState2 = this.resetConfirm;
        MosqueModeSyncCoroutine created = new MosqueModeSyncCoroutine(this.uiState, mutableState, mutableState2, continuation);
        return created;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((MosqueModeSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: a MOSQUE source gives true, so isMosque becomes true and resetConfirm is forced
        // to false. Any other source gives false and leaves resetConfirm as it was.
        Boolean valueOf = Boolean.valueOf(((PrayerTimesUiState) this.uiState.getValue()).source == CalculationMode.MOSQUE);
        this.isMosque.setValue(valueOf);
        if (valueOf.booleanValue()) {
            Object valueOf2 = Boolean.FALSE;
            this.resetConfirm.setValue(valueOf2);
        }
        return Unit.INSTANCE;
    }
}
