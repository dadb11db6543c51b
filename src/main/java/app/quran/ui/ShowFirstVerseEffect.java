/*
 * A coroutine body that selects the first surah in the UI state by sending a SelectSurahEvent to
 * the view model. Each create and invoke pair runs it once against the current State value, and it
 * finishes without suspending.
 */
package app.quran.ui;

import androidx.compose.runtime.State;

import app.domain.model.Surah;

import com.braverix.app.ui.quran.QuranViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ShowFirstVerseEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuranViewModel viewModel;
    public final State state;

    public ShowFirstVerseEffect(QuranViewModel quranViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = quranViewModel;
        this.state = state;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ShowFirstVerseEffect(this.viewModel, this.state, continuation);
    }

    public final Object invoke(Object value, Object continuation) {
        return ((ShowFirstVerseEffect) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The emptiness check guards CollectionsKt.first, which throws on an empty list. When no
        // surahs are loaded, nothing is sent.
        if (!((QuranUiState) this.state.getValue()).surahs.isEmpty()) {
            // The event carries the Surah object itself, not its id. For a list that starts with
            // the surah whose id is 1, that whole object is passed.
            this.viewModel.onEvent(new SelectSurahEvent((Surah) CollectionsKt.first(((QuranUiState) this.state.getValue()).surahs)));
        }
        return Unit.INSTANCE;
    }
}
