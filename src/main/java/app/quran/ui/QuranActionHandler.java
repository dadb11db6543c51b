package app.quran.ui;

import com.braverix.app.ui.quran.QuranViewModel;
import event.QuranEvent;

/**
 * Click handler whose kind picks the event sent to the view model. Several kinds send the same
 * event: 1 and 3 dismiss the dialog, 5 and 8 the sheet, 11 and 12 the error.
 */
public final class QuranActionHandler implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final QuranViewModel viewModel;

    public QuranActionHandler(QuranViewModel quranViewModel, int i) {
        this.kind = i;
        this.viewModel = quranViewModel;
    }

    @Override
    public final Object invoke() {
        // Each case makes exactly one onEvent call and then returns.
        switch (this.kind) {
            case 0:
                SetDisplayModeEvent setDisplayModeEvent = new SetDisplayModeEvent("with-translation");
                this.viewModel.onEvent(setDisplayModeEvent);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(QuranEvent.dismissDialog);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(QuranEvent.confirmDialog);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.viewModel.onEvent(QuranEvent.dismissDialog);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.viewModel.onEvent(QuranEvent.openSettings);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.viewModel.onEvent(QuranEvent.dismissSheet);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.viewModel.onEvent(QuranEvent.nextPage);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.viewModel.onEvent(QuranEvent.previousPage);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.viewModel.onEvent(QuranEvent.dismissSheet);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.viewModel.onEvent(QuranEvent.toggleBookmark);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.viewModel.onEvent(QuranEvent.toggleAudio);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.viewModel.onEvent(QuranEvent.dismissError);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.viewModel.onEvent(QuranEvent.dismissError);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.viewModel.onEvent(QuranEvent.retry);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.viewModel.onEvent(QuranEvent.openSearch);
                return kotlin.Unit.INSTANCE;
            // Any kind outside 0 to 14, negatives included, sends no event. It hands a new
            // ViewModelCoroutine to W4.E_2.x instead.
            default:
                QuranViewModel quranViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(quranViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelCoroutine(quranViewModel, null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
