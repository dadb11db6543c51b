/*
 * Three-argument suspend lambda that puts an AuthState into a settings UI state. invoke stores the
 * UI state and the AuthState in a new instance and runs invokeSuspend on it at once. invokeSuspend
 * returns a copy of the UI state whose authenticated flag comes from AuthState.isAuthenticated().
 * kind chooses the UI state type: 0 means AdhanClockSettingsUiState and any other value means
 * LinkedDevicesUiState.
 */
package app.ui.settings;

import app.domain.model.AuthState;

public final class AuthStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public AuthState flow;
    public Object state;
    /**
     * Read by both invoke and invokeSuspend; invoke gives each new instance the same kind, so the
     * two methods always agree on which cast to use.
     */
    public final int kind;

    public AuthStateUpdater(int i, int i2, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                AdhanClockSettingsUiState adhanClockSettingsUiState = (AdhanClockSettingsUiState) obj;
                AuthState authState = (AuthState) obj2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
                // A new instance for each call keeps the state and AuthState of that call in its
                // own fields, so this object's fields are never overwritten; the 3 is the lambda's
                // arity.
                AuthStateUpdater authStateUpdater = new AuthStateUpdater(3, 0, continuation);
                authStateUpdater.state = adhanClockSettingsUiState;
                authStateUpdater.flow = authState;
                return authStateUpdater.invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                LinkedDevicesUiState linkedDevicesUiState = (LinkedDevicesUiState) obj;
                AuthState authState2 = (AuthState) obj2;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj3;
                AuthStateUpdater authStateUpdater2 = new AuthStateUpdater(3, 1, continuation2);
                authStateUpdater2.state = linkedDevicesUiState;
                authStateUpdater2.flow = authState2;
                return authStateUpdater2.invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Nothing suspends here, so the copy is returned directly; throwOnFailure rethrows
                // if the lambda was resumed with a failure.
                kotlin.ResultKt.throwOnFailure(obj);
                // Only the first argument after the state, the authenticated flag, is given; the
                // trailing bit masks mark the rest as defaulted, so every other field keeps its
                // value.
                return AdhanClockSettingsUiState.copy((AdhanClockSettingsUiState) this.state, this.flow.isAuthenticated(), false, false, null, 0, null, false, null, null, null, null, null, false, false, 0, 0, null, null, false, null, null, null, false, null, false, false, 0, false, null, null, null, null, -2, 3);
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Mask 254 sets bits 1 to 7 and clears bit 0, so only the authenticated flag
                // changes and the other seven fields are kept.
                return LinkedDevicesUiState.copy((LinkedDevicesUiState) this.state, this.flow.isAuthenticated(), null, false, false, null, null, null, 254);
        }
    }
}
