/*
 * Coroutine body that fills the settings state with a fixed list of twenty languages, each given
 * as a code, an English name and a native name. It builds the list once, then reads the view
 * model's mutable state and offers a copy carrying the list, looping until the swap is accepted.
 * It never suspends, so one call to invokeSuspend runs it to the end.
 */
package app.quran.ui;

import com.braverix.app.ui.quran.QuranSettingsViewModel;

import java.util.List;

public final class LanguageListLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final QuranSettingsViewModel settingsViewModel;

    public LanguageListLoader(QuranSettingsViewModel quranSettingsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.settingsViewModel = quranSettingsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a fresh instance tied to the same view model and the new continuation;
        // the scope argument is not kept.
        return new LanguageListLoader(this.settingsViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast only to fit the signature; the body runs at once with Unit as its
        // resume value.
        return ((LanguageListLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed with is a failure result; with Unit passed from invoke it
        // returns normally.
        kotlin.ResultKt.throwOnFailure(obj);
        // Throws NullPointerException here if settingsViewModel is null, before the list is built.
        this.settingsViewModel.getClass();
        // The list keeps the array's order, so "en" comes first and "vi" last.
        List asList = kotlin.collections.ArraysKt.asList(new Language[]{new Language("en", "English", "English"), new Language("ar", "Arabic", "العربية"), new Language("nl", "Dutch", "Nederlands"), new Language("fr", "French", "Français"), new Language("es", "Spanish", "Español"), new Language("de", "German", "Deutsch"), new Language("it", "Italian", "Italiano"), new Language("tr", "Turkish", "Türkçe"), new Language("ur", "Urdu", "اردو"), new Language("fa", "Persian", "فارسی"), new Language("id", "Indonesian", "Bahasa Indonesia"), new Language("ms", "Malay", "Bahasa Melayu"), new Language("bn", "Bengali", "বাংলা"), new Language("ru", "Russian", "Русский"), new Language("zh", "Chinese", "中文"), new Language("hi", "Hindi", "हिन्दी"), new Language("pt", "Portuguese", "Português"), new Language("sw", "Swahili", "Kiswahili"), new Language("th", "Thai", "ไทย"), new Language("vi", "Vietnamese", "Tiếng Việt")});
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.settingsViewModel.mutableState;
        // Retry until the state with the language list is swapped in atomically
        while (true) {
            Object value = mutableStateFlow.getValue();
            // Each attempt copies from the value read in the same pass, so a retry starts from
            // whatever state is current then.
            if (mutableStateFlow.i(value, QuranSettingsState.copy((QuranSettingsState) value, null, null, null, false, null, null, false, false, asList, null, null, false, 3839))) {
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
