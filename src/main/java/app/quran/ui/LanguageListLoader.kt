/*
 * Fills the Quran settings with the languages the language dialog offers. The class is a suspend
 * function type that takes a CoroutineScope, so it can be passed as a block to a coroutine
 * builder. It writes its list into the view model's mutable state and replaces availableLanguages
 * on each run, so running it twice leaves the same list with no duplicates.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine body that puts a fixed list of 20 languages into the settings state (Kotlin copy of
 * LanguageListLoader.java). Nothing is read from storage or the network here.
 */
class LanguageListLoader(private val settingsViewModel: QuranSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each entry holds a code, an English name and a native name. QuranSettingsContent lists
        // them in this order and labels each one with its name field.
        val languages = listOf(
            LanguageInfo("en", "English", "English"),
            LanguageInfo("ar", "Arabic", "العربية"),
            LanguageInfo("nl", "Dutch", "Nederlands"),
            LanguageInfo("fr", "French", "Français"),
            LanguageInfo("es", "Spanish", "Español"),
            LanguageInfo("de", "German", "Deutsch"),
            LanguageInfo("it", "Italian", "Italiano"),
            LanguageInfo("tr", "Turkish", "Türkçe"),
            LanguageInfo("ur", "Urdu", "اردو"),
            LanguageInfo("fa", "Persian", "فارسی"),
            LanguageInfo("id", "Indonesian", "Bahasa Indonesia"),
            LanguageInfo("ms", "Malay", "Bahasa Melayu"),
            LanguageInfo("bn", "Bengali", "বাংলা"),
            LanguageInfo("ru", "Russian", "Русский"),
            LanguageInfo("zh", "Chinese", "中文"),
            LanguageInfo("hi", "Hindi", "हिन्दी"),
            LanguageInfo("pt", "Portuguese", "Português"),
            LanguageInfo("sw", "Swahili", "Kiswahili"),
            LanguageInfo("th", "Thai", "ไทย"),
            LanguageInfo("vi", "Vietnamese", "Tiếng Việt")
        )
        // MutableStateFlow.update applies the copy atomically, so other fields changed at the same
        // moment are kept and only availableLanguages is replaced.
        settingsViewModel.mutableState.update { it.copy(availableLanguages = languages) }
    }
}
