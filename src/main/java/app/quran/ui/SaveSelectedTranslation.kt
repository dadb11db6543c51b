package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel

/** Applies the selected translation and saves it as a setting. */
internal class SaveSelectedTranslation(
    private val viewModel: QuranSettingsViewModel,
    private val settingsStore: TranslationInfo
) {
    /**
     * The same id goes to the local translation setting and the "selectedTranslation" setting. If
     * the first call throws, the second never runs.
     */
    suspend operator fun invoke() {
        viewModel.settingsRepository.setSelectedTranslation(settingsStore.id)
        viewModel.userDataRepository.saveSetting("selectedTranslation", settingsStore.id)
    }
}
