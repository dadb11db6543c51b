/*
 * Coroutine body that sets a label to the default amount of the goal category currently held in
 * state, then sets a counter to -1. create copies the three captured states onto a new instance
 * bound to the given continuation, and invoke runs that copy's body at once. The body contains no
 * suspension point, so it always completes in one pass.
 */
package app.goals.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class TodayLabelUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    // captured state fields
    public final MutableState goalsState;
    public final MutableState labelState;
    public final MutableIntState counterState;

    public TodayLabelUpdater(MutableState goalsState,
                             MutableState labelState,
                             MutableIntState counterState,
                             Continuation continuation) {

        super(2, continuation);

        this.goalsState = goalsState;
        this.labelState = labelState;
        this.counterState = counterState;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Each start gets its own instance: the three captured states are shared, but the
        // continuation is not.
        var instance = new TodayLabelUpdater(
                goalsState,
                this.labelState,
                counterState,
                continuation
        );
        return instance;
    }

    /**
     * The body's return value is discarded here, and the method always returns Unit.
     */
    @Override
    public Object invoke(Object value, Object continuation) {
        // create a fresh instance and run it
        ((TodayLabelUpdater) create(value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // rethrow if the result carries a failure
        kotlin.ResultKt.throwOnFailure(result);

        // goalOptions - read but unused in this lambda
        Object dummy = GoalSheetKt.goalOptions;

        // The state must hold a GoalCategory, because any other non-null value makes this cast
        // throw ClassCastException.
        GoalCategory category = (GoalCategory) this.goalsState.getValue();

        Object defaultAmount = GoalSheetKt.defaultAmount(category);

        // If defaultAmount returns null, String.valueOf yields the text "null" instead of
        // throwing.
        String text = String.valueOf(defaultAmount);

        this.labelState.setValue(text);

        // The value -1 is written on every run, whatever the counter held before.
        this.counterState.setIntValue(-1);

        Object unit = Unit.INSTANCE;
        return unit;
    }
}
