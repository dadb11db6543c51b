/*
 * Pushes each emitted settings snapshot into the view model.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel

/** Collects the stored Quran settings into [viewModel]. */
class QuranSettingsCollector(private val viewModel: QuranSettingsViewModel) {
    suspend operator fun invoke() {
        // collect suspends while the flow runs, so invoke returns only when the flow ends or its
        // coroutine is cancelled.
        viewModel.settingsRepository.dataStore.data.collect { preferences ->
            viewModel.applyPreferences(preferences)
        }
    }
}
