/*
 * Two-argument suspend lambda that, when run, sends a LoadCategory action built from the stored
 * string to the DhikrViewModel. create copies the captured view model and string into a fresh
 * instance for each continuation. invoke builds one instance through create and runs its body
 * once, and the body finishes without suspending.
 */
package app.dhikr.ui;

import com.braverix.app.ui.dhikr.DhikrViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadDhikrCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled from the constructor's category argument.
     */
    public final String query;
    public final DhikrViewModel viewModel;

    public LoadDhikrCoroutine(DhikrViewModel viewModel, String category, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.query = category;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadDhikrCoroutine(viewModel, query, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        LoadDhikrCoroutine coroutine = (LoadDhikrCoroutine) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any action is sent.
        kotlin.ResultKt.throwOnFailure(obj);
        LoadCategory load = new LoadCategory(query);
        viewModel.onAction(load);

        return Unit.INSTANCE;
    }
}
