package app.quran.ui;

import com.braverix.app.ui.quran.QuranViewModel;

/**
 * Click handler whose kind picks the event sent to the view model. Several kinds send the same
 * event: 1 and 3 dismiss the dialog, 5 and 8 the sheet, 11 and 12 the error.
 */
public final class QuranActionHandler implements L4.a_2 {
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
                return y4.A_2.a;
            case 1:
                this.viewModel.onEvent(QuranEvent.dismissDialog);
                return y4.A_2.a;
            case 2:
                this.viewModel.onEvent(QuranEvent.confirmDialog);
                return y4.A_2.a;
            case 3:
                this.viewModel.onEvent(QuranEvent.dismissDialog);
                return y4.A_2.a;
            case 4:
                this.viewModel.onEvent(QuranEvent.openSettings);
                return y4.A_2.a;
            case 5:
                this.viewModel.onEvent(QuranEvent.dismissSheet);
                return y4.A_2.a;
            case 6:
                this.viewModel.onEvent(QuranEvent.nextPage);
                return y4.A_2.a;
            case 7:
                this.viewModel.onEvent(QuranEvent.previousPage);
                return y4.A_2.a;
            case 8:
                this.viewModel.onEvent(QuranEvent.dismissSheet);
                return y4.A_2.a;
            case 9:
                this.viewModel.onEvent(QuranEvent.toggleBookmark);
                return y4.A_2.a;
            case 10:
                this.viewModel.onEvent(QuranEvent.toggleAudio);
                return y4.A_2.a;
            case 11:
                this.viewModel.onEvent(QuranEvent.dismissError);
                return y4.A_2.a;
            case 12:
                this.viewModel.onEvent(QuranEvent.dismissError);
                return y4.A_2.a;
            case 13:
                this.viewModel.onEvent(QuranEvent.retry);
                return y4.A_2.a;
            case 14:
                this.viewModel.onEvent(QuranEvent.openSearch);
                return y4.A_2.a;
            // Any kind outside 0 to 14, negatives included, sends no event. It hands a new
            // ViewModelCoroutine to W4.E_2.x instead.
            default:
                QuranViewModel quranViewModel = this.viewModel;
                W4.E_2.x(androidx.lifecycle.X_2.i(quranViewModel), null, null, new ViewModelCoroutine(quranViewModel, null), 3);
                return y4.A_2.a;
        }
    }
}
