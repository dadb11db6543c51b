/*
 * Coroutine body that reads the current page from a Compose State and launches
 * ScrollToPageCoroutine for that page in the view model's scope. Because the launched coroutine
 * belongs to the view model's scope rather than the caller's, cancelling this effect does not
 * cancel it. The body returns right after launching and never waits for the scroll.
 */
package app.pager.ui;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.braverix.app.ui.quran.mushaf.MushafViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PageIndexSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MushafViewModel viewModel;
    public final State pageState;

    public PageIndexSyncEffect(MushafViewModel mushafViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mushafViewModel;
        this.pageState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageIndexSyncEffect(this.viewModel, this.pageState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body directly; the body
        // never suspends, so Unit is returned once it finishes.
        PageIndexSyncEffect effect = (PageIndexSyncEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The page is read once, when the effect runs, so a later change to the state only reaches
        // the view model on another run.
        int intValue = ((Number) this.pageState.getValue()).intValue();
        MushafViewModel mushafViewModel = this.viewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(mushafViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollToPageCoroutine(mushafViewModel, intValue, null));
        return Unit.INSTANCE;
    }
}
