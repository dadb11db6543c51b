/*
 * Holds one immutable snapshot of Qur'an settings: the current choices, plus the languages,
 * translations and reciters available to choose from.
 */
package app.quran.ui

data class QuranSettingsState(
    val displayMode: DisplayMode2,
    val selectedLanguage: String,
    val selectedTranslation: TranslationInfo?,
    val showTransliteration: Boolean,
    val fontSize: LinkRow,
    val selectedReciter: Reciter?,
    val isMushafMode: Boolean,
    val isMemorizationMode: Boolean,
    val availableLanguages: List<LanguageInfo>,
    val availableTranslations: List<TranslationInfo>,
    val availableReciters: List<Reciter>,
    val isLoadingTranslations: Boolean
)
