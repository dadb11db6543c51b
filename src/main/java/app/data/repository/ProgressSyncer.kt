/*
 * Stores the given dhikr settings as JSON in DataStore and, for signed-in users, also saves them
 * remotely; exceptions come back as a failed Result.
 */
package app.data.repository

import androidx.datastore.preferences.core.edit
import app.data.remote.DhikrSettingsData

class ProgressSyncer(
    private val repository: UserDataRepository,
    private val data: DhikrSettingsData
) {
    suspend fun sync(): Result<Unit> {
        return try {
            repository.dataStore.edit { preferences ->
                preferences[UserDataRepository.DHIKR_SETTINGS_KEY] = repository.json.encodeToString(DhikrSettingsData.serializer(), data)
            }

            // The local write happens first, so a remote failure still leaves the settings saved
            // locally.
            if (repository.isUserSignedIn) {
                repository.firestoreService.saveDhikrSettings(data)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
