/*
 * Saves the choice to use mosque times for the adhan clock in two places: first a DataStore edit,
 * then a boolean in the user data repository.
 */
package app.ui.settings

import android.util.Log
import app.data.repository.AdhanClockPrefWriter
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import com.braverix.app.ui.settings.MosqueSettingsViewModel

internal class SetUseMosqueTimesForAdhanClock(
    private val enabled: Boolean,
    private val viewModel: MosqueSettingsViewModel
) {
    suspend operator fun invoke() {
        Log.d("MosqueSettingsViewModel", "Set use mosque times for adhan clock: $enabled")
        // The boolean save starts only after edit returns, because both calls suspend in sequence;
        // if edit throws, the second save never runs.
        viewModel.settingsRepository.dataStore.edit(
            AdhanClockPrefWriter(enabled, null) as suspend (MutablePreferences) -> Unit
        )
        viewModel.userDataRepository.saveBoolean("useMosqueTimesForAdhanClock", enabled)
    }
}
