/*
 * Does the same two-step save as the adhan clock variant, but for the app-wide mosque times
 * choice: the DataStore edit runs first, then the boolean is saved under useMosqueTimesForApp.
 */
package app.ui.settings

import android.util.Log
import app.data.repository.MosqueTimesPrefWriter
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import com.braverix.app.ui.settings.MosqueSettingsViewModel

internal class SetUseMosqueTimesForApp(
    private val enabled: Boolean,
    private val viewModel: MosqueSettingsViewModel
) {
    /**
     * Must be called from a coroutine because it is a suspend operator.
     */
    suspend operator fun invoke() {
        Log.d("MosqueSettingsViewModel", "Set use mosque times for app: $enabled")
        viewModel.settingsRepository.dataStore.edit(MosqueTimesPrefWriter(enabled, null) as suspend (MutablePreferences) -> Unit)
        viewModel.userDataRepository.saveBoolean("useMosqueTimesForApp", enabled)
    }
}
