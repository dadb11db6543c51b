/*
 * Maps a display mode to its stored string, then loops on compareAndSet over the view model's
 * state until the new mode lands. Only after that succeeds does it write the string to the
 * settings repository and the user preferences.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel

suspend fun saveDisplayMode(mode: DisplayMode2, viewModel: QuranSettingsViewModel) {
    val modeStr = when (mode) {
        DisplayMode2.WITH_TRANSLATION -> "with-translation"
        DisplayMode2.TRANSLATION_ONLY -> "translation-only"
        DisplayMode2.ARABIC_ONLY -> "arabic-only"
        DisplayMode2.MUSHAF -> "mushaf"
    }
    // Retry until the state update is not lost to a concurrent writer
    while (true) {
        val state = viewModel.mutableState
        val value = state.value
        // isMushafMode is set together with displayMode, so the two cannot disagree; it is true
        // only for MUSHAF.
        if (state.compareAndSet(value, value.copy(displayMode = mode, isMushafMode = mode == DisplayMode2.MUSHAF))) {
            viewModel.settingsRepository.setDisplayMode(modeStr)
            viewModel.userDataRepository.updatePreferences(mapOf("displayMode" to modeStr))
            return
        }
    }
}
