package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel

suspend fun saveFontSize(fontSize: QuranFontSize, viewModel: QuranSettingsViewModel) {
    // The when is exhaustive, so a new size must be mapped before it compiles; TEXT_2XL is stored
    // as "text-2xl".
    val sizeStr = when (fontSize) {
        QuranFontSize.TEXT_XS -> "text-xs"
        QuranFontSize.TEXT_SM -> "text-sm"
        QuranFontSize.TEXT_BASE -> "text-base"
        QuranFontSize.TEXT_LG -> "text-lg"
        QuranFontSize.TEXT_XL -> "text-xl"
        QuranFontSize.TEXT_2XL -> "text-2xl"
        QuranFontSize.TEXT_3XL -> "text-3xl"
        QuranFontSize.TEXT_4XL -> "text-4xl"
        QuranFontSize.TEXT_5XL -> "text-5xl"
    }
    // The settings repository is written once before the swap, however many times the swap
    // retries.
    viewModel.settingsRepository.setFontSize(sizeStr)
    // Retry until the state update is not lost to a concurrent writer
    while (true) {
        val state = viewModel.mutableState
        val value = state.value
        if (state.compareAndSet(value, value.copy(fontSize = fontSize))) {
            viewModel.userDataRepository.updatePreferences(mapOf("fontSize" to sizeStr))
            return
        }
    }
}
