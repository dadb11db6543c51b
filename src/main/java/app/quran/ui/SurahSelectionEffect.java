/*
 * A coroutine body that takes a QuranReadingProgress value and stores it in the view model's
 * mutable UI state. create keeps the incoming value in event. invokeSuspend then writes a copy of
 * the current QuranUiState, carrying that progress, back into the state flow. It uses a
 * compare-and-set loop, so an update that lands in between causes a retry instead of being
 * overwritten.
 */
package app.quran.ui;

import app.domain.model.QuranReadingProgress;

import com.braverix.app.ui.quran.QuranViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SurahSelectionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs, and read back there as the progress value to store.
     */
    public Object event;
    public final QuranViewModel viewModel;

    public SurahSelectionEffect(QuranViewModel quranViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = quranViewModel;
    }

    public final Continuation create(Object value, Continuation continuation) {
        SurahSelectionEffect effect = new SurahSelectionEffect(this.viewModel, continuation);
        effect.event = value;
        return effect;
    }

    public final Object invoke(Object value, Object continuation) {
        return ((SurahSelectionEffect) create((QuranReadingProgress) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        QuranReadingProgress quranReadingProgress = (QuranReadingProgress) this.event;
        // The view model's flow field is accessed directly, so other writers can race with this
        // one. The loop below handles that.
        MutableStateFlow state = this.viewModel.mutableState;
        Object pair;
        // Retry until the copy is stored over the same value it was made from.
        do {
            pair = state.getValue();
        } while (!state.compareAndSet(pair, QuranUiState.copy((QuranUiState) pair, false, null, null, null, null, false, null, null, null, quranReadingProgress, null, false, false, null, null, false, false, 261631)));
        return Unit.INSTANCE;
    }
}
