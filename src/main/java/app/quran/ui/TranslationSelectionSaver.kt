package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel

/**
 * Saves the selected translation locally, then uploads it with the user data.
 */
internal suspend fun TranslationSelectionSaver(viewModel: QuranViewModel, selectedTranslation: String) {
    viewModel.settingsRepository.setSelectedTranslation(selectedTranslation)
    // Only the selectedTranslation key is uploaded, after the local setting is written.
    viewModel.userDataRepository.uploadMap(mapOf("selectedTranslation" to selectedTranslation))
}
