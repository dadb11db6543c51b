package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel

suspend fun saveFontSize(fontSize: QuranFontSize, viewModel: QuranSettingsViewModel) {
    // The when is exhaustive, so a new size must be mapped before it compiles; XL is stored
    // as "text-2xl".
    val sizeStr = when (fontSize) {
        QuranFontSize.XXS -> "text-xs"
        QuranFontSize.XS -> "text-sm"
        QuranFontSize.SMALL -> "text-base"
        QuranFontSize.MEDIUM -> "text-lg"
        QuranFontSize.LARGE -> "text-xl"
        QuranFontSize.XL -> "text-2xl"
        QuranFontSize.XXL -> "text-3xl"
        QuranFontSize.XXXL -> "text-4xl"
        QuranFontSize.XXXXL -> "text-5xl"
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
