/*
 * Writes the selected mosque id into mutable DataStore preferences, or removes that key when the
 * id is null. The caller supplies the preferences being edited.
 */
package app.data.repository

import androidx.datastore.preferences.core.MutablePreferences

class SetOrRemovePreferenceTask(private val mosqueId: String?) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        val key = SettingsRepository.selectedMosqueIdKey
        if (mosqueId != null) {
            preferences[key] = mosqueId
        } else {
            preferences.remove(key)
        }
    }
}
