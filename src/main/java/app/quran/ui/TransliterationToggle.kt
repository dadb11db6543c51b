package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel

/**
 * Saves the transliteration preference locally, then uploads it with the user data.
 */
internal suspend fun TransliterationToggle(viewModel: QuranViewModel, showTransliteratios: Boolean) {
    viewModel.settingsRepository.setShowTransliteration(showTransliteratios)
    // The upload is a single-entry map and runs only after the local write returns.
    viewModel.userDataRepository.uploadMap(mapOf("showTransliteration" to showTransliteratios))
}
