/*
 * Merges a settings UI state with four boolean flags into one new state, as a six-argument suspend
 * function. Each call to invoke creates a fresh instance and stores the inputs on it, so calls
 * running at once never share fields. It then runs invokeSuspend directly, which returns the
 * result at once without suspending.
 */
package app.ui.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

public final class CopyStateSuspend extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public MosqueSettingsUiState state;
    public boolean enabled;
    public boolean selected;
    public boolean checked;
    public boolean expanded;

    public CopyStateSuspend(Continuation continuation) {
        // The 6 is the arity reported to the coroutine machinery: five values plus the
        // continuation.
        super(6, continuation);
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        MosqueSettingsUiState state = (MosqueSettingsUiState) p0;
        boolean enabled = ((Boolean) p1).booleanValue();
        boolean selected = ((Boolean) p2).booleanValue();
        boolean checked = ((Boolean) p3).booleanValue();
        boolean expanded = ((Boolean) p4).booleanValue();
        Continuation continuation = (Continuation) p5;
        // A new instance per call keeps one call's inputs from overwriting another's before
        // invokeSuspend reads them.
        CopyStateSuspend continuation2 = new CopyStateSuspend(continuation);
        continuation2.state = state;
        continuation2.enabled = enabled;
        continuation2.selected = selected;
        continuation2.checked = checked;
        continuation2.expanded = expanded;
        return continuation2.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumed result before the state is built.
        ResultKt.throwOnFailure($result);
        MosqueSettingsUiState state = this.state;
        // copy$default keeps every field of the incoming state except the four slots given the
        // flags; its mask argument tells it which passed values to ignore in favor of the existing
        // ones.
        return MosqueSettingsUiState.copy$default(state, null, null, false, null, false, this.enabled, this.selected, this.checked, this.expanded, null, 543);
    }
}
