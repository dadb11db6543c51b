/*
 * Coroutine body that hides or shows the system bars of the activity behind a context, according
 * to a boolean Compose state. It picks an insets controller variant by API level. When the state
 * is true it hides the bars and sets transient behaviour; otherwise it shows them. When the
 * context is not an Activity or the activity has no window, it changes nothing. The body never
 * suspends, so invoke runs it straight through and returns Unit.
 */
package app.pager.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.core.view.E_2;
import androidx.core.view.K0_2;
import androidx.core.view.L0_2;

import app.goal.FieldState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SystemBarsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final View view;
    public final MutableState darkState;

    public SystemBarsEffect(Context context, View view, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.view = view;
        this.darkState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        View view = this.view;
        MutableState mutableState = this.darkState;
        return new SystemBarsEffect(this.context, view, mutableState, continuation);
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        SystemBarsEffect effect = (SystemBarsEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only a context that is itself an Activity is used. A wrapper around an activity fails
        // the instanceof check and leaves the bars as they are.
        Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
        Unit unit = Unit.INSTANCE;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                E_2 windowInsetsControllerCompat = new E_2(this.view);
                FieldState controller;
                // API 30 and above use the window's platform insets controller, and the window is
                // also stored in the wrapper's c field. Earlier API levels use the window-based
                // variant.
                if (Build.VERSION.SDK_INT >= 30) {
                    L0_2 insetsController = new L0_2(window.getInsetsController(), windowInsetsControllerCompat);
                    controller = insetsController;
                    insetsController.c = window;
                } else {
                    controller = new K0_2(window, windowInsetsControllerCompat);
                }
                // The state is read once per run, so a later toggle takes effect only when this
                // body runs again.
                if (((Boolean) this.darkState.getValue()).booleanValue()) {
                    controller.hideSystemBars();
                    controller.setTransientBehavior();
                } else {
                    controller.show(7);
                }
            }
        }
        return unit;
    }
}
