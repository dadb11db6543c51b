/*
 * A coroutine body that finds a surah in the UI state's surah list and tells the view model to
 * select it. The captured verseId is compared with each Surah's getId, so a match happens only
 * when it holds a surah id. The search stops at the first hit. As with the other effects, create
 * makes a fresh copy per continuation, and invoke runs it at once without suspending.
 */
package app.quran.ui;

import androidx.compose.runtime.State;

import app.domain.model.Surah;

import com.braverix.app.ui.quran.QuranViewModel;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ScrollToVerseEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer verseId;
    public final State state;
    public final QuranViewModel viewModel;

    public ScrollToVerseEffect(Integer verseId, QuranViewModel quranViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.verseId = verseId;
        this.viewModel = quranViewModel;
        this.state = state;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollToVerseEffect(this.verseId, this.viewModel, this.state, continuation);
    }

    public final Object invoke(Object value, Object continuation) {
        return ((ScrollToVerseEffect) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // A null verseId means there is nothing to look up, so the body returns without sending an
        // event.
        if (this.verseId != null) {
            Iterator it = ((QuranUiState) this.state.getValue()).surahs.iterator();
            // A linear search that reuses the object variable. It ends holding the first Surah
            // whose id equals verseId, or null once the iterator runs out. With ids 1, 2, 3 and
            // verseId 2, it stops on the second entry.
            while (true) {
                if (!it.hasNext()) {
                    object = null;
                    break;
                }
                object = it.next();
                if (this.verseId.intValue() == ((Surah) object).getId()) {
                    break;
                }
            }
            Surah surah = (Surah) object;
            // No event is sent when nothing matches, and that includes an empty surah list.
            if (surah != null) {
                this.viewModel.onEvent(new SelectSurahEvent(surah));
            }
        }
        return Unit.INSTANCE;
    }
}
