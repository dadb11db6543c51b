/*
 * Serves as the composable body for the app's top-level navigation. Each call either skips, or
 * reads the current AuthUiState and passes its authenticated and loading flags to AppNavHost,
 * along with the three repositories captured at construction.
 */
package com.braverix.app;

import app.ui.auth.AuthUiState;
import navigation.AppNavHostKt;
import app.quran.HadithRepository;
import app.data.repository.QuranRepository;
import app.data.repository.SalaatRepository;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class AppContentLambda implements kotlin.jvm.functions.Function2 {

    public final QuranRepository quranRepository;

    public final HadithRepository hadithRepository;

    public final SalaatRepository salaatRepository;

    /**
     * Read inside invoke, so under Compose a new value here makes this body run again.
     */
    public final State state;

    public AppContentLambda(QuranRepository quranRepository, HadithRepository hadithRepository, SalaatRepository salaatRepository, State state) {
        this.quranRepository = quranRepository;
        this.hadithRepository = hadithRepository;
        this.salaatRepository = salaatRepository;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip when nothing changed since the last composition
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean authenticated = ((AuthUiState) state.getValue()).getAuthState().isAuthenticated();
            boolean loading = ((AuthUiState) state.getValue()).isLoading();
            AppNavHostKt.AppNavHost(authenticated, loading, quranRepository, hadithRepository, salaatRepository, null, composer, 37376);
        }
        return Unit.INSTANCE;
    }
}
