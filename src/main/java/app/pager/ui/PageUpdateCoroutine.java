/*
 * Coroutine body that stores a page and a surah in the view model's uiState flow. It does so by
 * replacing the current MushafUiState with a copy that carries both values. The body never
 * suspends, so invoke runs it to the end on the calling thread and returns Unit.
 */
package app.pager.ui;

import com.braverix.app.ui.quran.mushaf.MushafViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PageUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MushafViewModel viewModel;
    public final int page;
    public final int surah;

    public PageUpdateCoroutine(MushafViewModel mushafViewModel, int page, int surah, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mushafViewModel;
        this.page = page;
        this.surah = surah;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageUpdateCoroutine(this.viewModel, this.page, this.surah, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageUpdateCoroutine coroutine = (PageUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MushafViewModel mushafViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow;
        Object value;
        // Retry until the session page and surah are stored atomically.
        do {
            // Each pass rereads the flow's value and builds the copy from it. If another writer
            // changes the state between the read and compareAndSet, the swap fails and the loop
            // retries with the newer state, so that update is kept rather than overwritten.
            mutableStateFlow = mushafViewModel.uiState;
        } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                MushafUiState.copy((MushafUiState) value, 0, null, null, new Integer(this.page), new Integer(this.surah), 103)));
        return Unit.INSTANCE;
    }
}
