/*
 * Holds every argument of one QuranScreenContent call so that composable can be run again on
 * recomposition with the same inputs. invoke ignores its second argument and forwards the stored
 * values unchanged, with only the changed flags adjusted.
 */
package app.quran.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model.NavigateAction;
import com.braverix.app.ui.quran.QuranSettingsViewModel;
import com.braverix.app.ui.quran.QuranViewModel;

public final class SettingsRecomposeScope implements kotlin.jvm.functions.Function2 {
    /**
     * Flags as captured when the scope was made; they are reused on each rerun.
     */
    public final int $$changed;
    /**
     * Boxed Integer values that may be null; they are passed straight through without checks.
     */
    public final Integer $page;
    public final Integer $sheet;
    public final QuranViewModel $viewModel;
    public final NavigateAction stateHolder;
    public final float topPadding;
    public final QuranSettingsViewModel vm;

    public SettingsRecomposeScope(NavigateAction navigateAction, Integer num, Integer num2, float f, QuranViewModel quranViewModel, QuranSettingsViewModel quranSettingsViewModel, int i) {
        this.stateHolder = navigateAction;
        this.$page = num;
        this.$sheet = num2;
        this.topPadding = f;
        this.$viewModel = quranViewModel;
        this.vm = quranSettingsViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        NavigateAction navigateAction = this.stateHolder;
        // Sets bit 0 of the captured flags, then lets updateChangedFlags adjust the result, so the
        // rerun gets these rather than the raw captured value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        QuranScreenParts.QuranScreenContent(navigateAction, this.$page, this.$sheet, this.topPadding, this.$viewModel, this.vm, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
