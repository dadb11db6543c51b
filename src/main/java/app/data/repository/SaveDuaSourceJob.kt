/*
 * Builds a reading position stamped with the current time and writes it through
 * PermissionRequestAction inside one DataStore edit.
 */
package app.data.repository

import androidx.datastore.preferences.core.edit

internal class SaveDuaSourceJob(
    private val surah: Int,
    private val ayah: Int?,
    private val page: Int?,
    private val repository: QuranRepository,
) {

    /**
     * Returns the Preferences from edit on success, or Unit after any exception, which is why the
     * type is Any.
     */
    suspend fun run(): Any {
        return try {
            val position = MushafReadingPosition(
                surah = surah,
                ayah = ayah,
                page = page,
                savedAt = System.currentTimeMillis(),
            )
            repository.dataStore.edit { prefs ->
                PermissionRequestAction(repository, position).run(prefs)
            }
        } catch (_: Exception) {
            // Non-fatal.
            Unit
        }
    }
}
