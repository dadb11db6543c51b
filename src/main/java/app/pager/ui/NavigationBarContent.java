/*
 * Restart lambda shared by two composables and chosen by the kind field that each constructor
 * sets. With kind 0 it calls MushafComposablesKt.MushafScreen again with the mushaf view model.
 * With any other kind it calls AdhanClockSettingsContent.SettingsContent with the settings view
 * model. The callbacks and the view model are kept in fields of common supertypes and cast back in
 * invoke, so the constructor used must match the branch that will run.
 */
package app.pager.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import com.braverix.app.ui.quran.mushaf.MushafViewModel;
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel;

import app.ui.settings.AdhanClockSettingsContent;

import app.quran.ui.QuranActionHandler;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigationBarContent implements kotlin.jvm.functions.Function2 {
    /**
     * Set to 0 by the mushaf constructor and to 1 by the settings constructor; these are the only
     * values assigned.
     */
    public final int kind;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final float fraction;
    public final ViewModel viewModel;
    public final int index;
    public final int flags;

    public NavigationBarContent(int index, float fraction, QuranActionHandler onPrevious, QuranActionHandler onNext, MushafViewModel mushafViewModel, int flags) {
        this.kind = 0;
        this.index = index;
        this.fraction = fraction;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.viewModel = mushafViewModel;
        this.flags = flags;
    }

    public NavigationBarContent(Function0 onPrevious, Function0 onNext, float fraction, AdhanClockSettingsViewModel adhanClockSettingsViewModel, int index, int flags) {
        this.kind = 1;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.fraction = fraction;
        this.viewModel = adhanClockSettingsViewModel;
        this.index = index;
        this.flags = flags;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                MushafComposablesKt.MushafScreen(this.index, this.fraction, (QuranActionHandler) this.onPrevious, (QuranActionHandler) this.onNext, (MushafViewModel) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // In this branch, index carries the changed bits passed through
                // updateChangedFlags, and flags is forwarded unchanged as a separate argument. The
                // mushaf branch uses the two fields the other way round.
                AdhanClockSettingsContent.SettingsContent(this.onPrevious, this.onNext, this.fraction, (AdhanClockSettingsViewModel) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
