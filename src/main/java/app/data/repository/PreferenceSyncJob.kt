package app.data.repository

import androidx.datastore.preferences.core.edit

/**
 * Resets the stored reading progress in DataStore, then clears progress
 * through the Quran DAO.
 */
internal class PreferenceSyncJob(private val repository: QuranRepository) {

    suspend fun run() {
        try {
            // All three preference writes commit together in one DataStore edit.
            repository.dataStore.edit { prefs ->
                PreferenceWriteJob(repository).run(prefs)
            }
        } catch (_: Exception) {
            // Non-fatal.
            return
        }
        // Runs only if the DataStore edit succeeded. A failed edit returns early, leaving DAO
        // progress as it was.
        try {
            repository.quranDao.clearMushafReadProgress()
        } catch (_: Exception) {
            // Best-effort.
        }
    }
}
