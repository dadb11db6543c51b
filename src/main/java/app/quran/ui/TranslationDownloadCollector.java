/*
 * A coroutine body that takes each DownloadProgress value and writes it into the translation
 * download view model's UI state. create stores the incoming value in changes. invokeSuspend
 * replaces the flow's value with a copy of the current TranslationDownloadUiState that holds that
 * progress. It retries with compare-and-set until no other writer has changed the flow in between.
 */
package app.quran.ui;

import app.quran.DownloadProgress;

import com.braverix.app.ui.quran.TranslationDownloadViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class TranslationDownloadCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the incoming value, and read back in invokeSuspend as a DownloadProgress.
     */
    public Object changes;
    public final TranslationDownloadViewModel viewModel;

    public TranslationDownloadCollector(TranslationDownloadViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation continuation) {
        TranslationDownloadCollector collector = new TranslationDownloadCollector(viewModel, continuation);
        collector.changes = value;
        return collector;
    }

    public final Object invoke(Object value, Object continuation) {
        return ((TranslationDownloadCollector) create((DownloadProgress) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        DownloadProgress changes = (DownloadProgress) this.changes;
        MutableStateFlow state = viewModel.mutableState;
        Object value;
        // Retry until the copy is stored over the same value it was made from.
        while (!state.compareAndSet(value = state.getValue(), TranslationDownloadUiState.copy((TranslationDownloadUiState) value, false, null, null, null, null, null, changes, 0L, null, 447))) {
        }
        return Unit.INSTANCE;
    }
}
