/*
 * Turns a click into one call on the Quran view model, choosing the action by an integer kind
 * fixed at construction. Most kinds send a singleton event through onEvent; kind 0 builds a
 * display-mode event, and any kind outside 0 to 14 starts a coroutine in the view model's scope
 * instead. Every path returns Unit and keeps no state between calls.
 */
package app.quran.ui;

import com.braverix.app.ui.quran.QuranViewModel;
import event.QuranEvent;

public final class QuranActionHandler implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final QuranViewModel viewModel;

    /**
     * Kind and view model are stored as given and never change, so one instance always performs
     * the same action.
     */
    public QuranActionHandler(QuranViewModel quranViewModel, int i) {
        this.kind = i;
        this.viewModel = quranViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                // Switches the display mode to the "with-translation" value; the string is passed
                // as is, with no check here.
                SetDisplayMode setDisplayModeEvent = new SetDisplayMode("with-translation");
                this.viewModel.onEvent(setDisplayModeEvent);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(QuranEvent.HideSettingsDialog.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(QuranEvent.ResetAllData.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Kinds 1 and 3 send the same HideSettingsDialog event, as do 5 and 8 with
                // HideAudioPlayer and 11 and 12 with DismissError.
                this.viewModel.onEvent(QuranEvent.HideSettingsDialog.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.viewModel.onEvent(QuranEvent.ShowSettingsDialog.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.viewModel.onEvent(QuranEvent.HideAudioPlayer.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.viewModel.onEvent(QuranEvent.SkipNextVerse.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.viewModel.onEvent(QuranEvent.SkipPrevVerse.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.viewModel.onEvent(QuranEvent.HideAudioPlayer.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.viewModel.onEvent(QuranEvent.ShowAudioPlayer.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.viewModel.onEvent(QuranEvent.TogglePlayPause.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.viewModel.onEvent(QuranEvent.DismissError.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.viewModel.onEvent(QuranEvent.DismissError.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.viewModel.onEvent(QuranEvent.LoadSurahList.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.viewModel.onEvent(QuranEvent.BackToList.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Reached for every kind not listed, including negative ones; for example kind 15 and
            // kind -1 both land here.
            default:
                QuranViewModel quranViewModel = this.viewModel;
                // The coroutine runs in viewModelScope with the default start, so this call
                // returns before it finishes and it is cancelled when that scope is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(quranViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelCoroutine(quranViewModel));
                return kotlin.Unit.INSTANCE;
        }
    }
}
