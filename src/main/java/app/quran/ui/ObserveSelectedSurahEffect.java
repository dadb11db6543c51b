/*
 * A coroutine body that asks the Quran view model to load verses for the surah currently selected
 * in the UI state. create builds a fresh copy bound to the same view model and State for each
 * continuation, and invoke runs that copy at once. The body reads the State value current at that
 * moment and has no suspension point, so it finishes in one step.
 */
package app.quran.ui;

import androidx.compose.runtime.State;

import app.domain.model.Surah;

import com.braverix.app.ui.quran.QuranViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ObserveSelectedSurahEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State state;
    public final QuranViewModel viewModel;

    public ObserveSelectedSurahEffect(QuranViewModel quranViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = quranViewModel;
        this.state = state;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ObserveSelectedSurahEffect(this.viewModel, this.state, continuation);
    }

    public final Object invoke(Object value, Object continuation) {
        return ((ObserveSelectedSurahEffect) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed result is rethrown before any state is read.
        ResultKt.throwOnFailure(object);
        Surah selectedSurah = ((QuranUiState) this.state.getValue()).selectedSurah;
        // A missing selection becomes a null id, which the next check treats as nothing to do.
        Integer surahId = selectedSurah != null ? Integer.valueOf(selectedSurah.getId()) : null;
        // The event is sent only when a surah is selected and the verse list is non-empty. With no
        // selection, or with an empty list, the body returns without touching the view model.
        if (surahId != null && !((QuranUiState) this.state.getValue()).verses.isEmpty()) {
            this.viewModel.onEvent(new LoadVersesEvent(surahId.intValue()));
        }
        return Unit.INSTANCE;
    }
}
