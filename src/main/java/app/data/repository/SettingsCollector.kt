package app.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.data.remote.DhikrSettingsData
import kotlinx.serialization.encodeToString

// Preferences edit step that stores the settings carried by a fetch result.
internal class SettingsCollector(
    private val repository: UserDataRepository,
    private val result: Result<DhikrSettingsData>
) : suspend (MutablePreferences) -> Unit {
    /**
     * On a failed result settingsData is null and the stored settings are kept.
     */
    override suspend fun invoke(prefs: MutablePreferences) {
        val settingsData = result.getOrNull() ?: return
        prefs[UserDataRepository.DHIKR_SETTINGS_KEY] = repository.json.encodeToString(settingsData)
    }
}
