/*
 * Draws a clear button at the end of a text field only while there is text to clear, in one of two
 * forms chosen by kind. Kind 0 reads DuaUiState from a State and uses a DuaViewModel; any other
 * kind reads a plain String and uses a ViewModelDispatcher. Each form emits an IconButton whose
 * content is an icon lambda remembered per composition, and emits nothing when the text is empty.
 */
package app.ui.dua;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import app.data.remote.ActionLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.quran.ui.ViewModelDispatcher;
import app.theme.AppColors;
import app.ui.settings.ClearTextIconComposable;

import com.braverix.app.ui.dua.DuaViewModel;

/**
 * state and viewModel are typed Object so one class can serve both forms; each branch casts them,
 * so a caller that passes a pair not matching its kind fails with a ClassCastException during
 * composition. The constructor takes colors second, although the fields are assigned in a
 * different order.
 */
public final class TrailingActionButton implements Function2 {
    public final int kind;
    public final Object state;
    public final Object viewModel;
    public final AppColors colors;
    public TrailingActionButton(int kind, AppColors colors, Object state, Object viewModel) { this.kind = kind; this.state = state; this.viewModel = viewModel; this.colors = colors; }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 clears the dua search; any other kind clears a plain text field
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading the State value during composition ties this group to that state, so
                    // the runtime recomposes it when searchQuery changes and the button appears or
                    // disappears.
                    DuaUiState value = ((DuaUiState) ((State) state).getValue());
                    // An empty query emits nothing, so the trailing slot stays blank; for example
                    // "" hides the button and "a" shows it.
                    if (value.searchQuery.length() > 0) {
                        // Here the click action is a new ActionLambda with code 6, built on each
                        // composition of this branch, whereas the default branch keeps its action
                        // in the remembered slot.
                        IconButtonKt.IconButton(new ActionLambda((DuaViewModel) viewModel, 6), null, false, null,
                                null, ComposableLambdaKt.rememberComposableLambda(-1206028685, true, new ClearIcon(colors), composer, 54), composer, 196608, 30);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (((String) state).length() > 0) {
                    // The replace group brackets the remember step so that its slot stays in a
                    // fixed place; startReplaceGroup and endReplaceGroup must stay paired, and the
                    // group has to close before IconButton is emitted.
                    composer.startReplaceGroup(364054897);
                    ViewModelDispatcher viewModelDispatcher = (ViewModelDispatcher) viewModel;
                    // changed() compares the dispatcher with the one recorded on the last pass and
                    // records the new one, so it runs once per composition, before the remembered
                    // value is read.
                    boolean changed = composer.changed(viewModelDispatcher);
                    // Reuse the remembered click action unless the dispatcher changed
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionLambda(viewModelDispatcher, 16);
                        composer.updateRememberedValue(remembered);
                    }
                    // rememberedValue returns Object, so the stored value is cast back to the
                    // Function0 that IconButton needs; only ActionLambda instances are ever stored
                    // in this slot.
                    Function0 nodeFactory = (Function0) remembered;
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(nodeFactory, null, false, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-2122351289, true, new ClearTextIconComposable(colors), composer, 54), composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }





}
