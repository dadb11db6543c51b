/*
 * Uploads the user's locally stored memorized verses and dhikr sessions to Firestore, then records
 * the sync time in DataStore. Signed-out callers get a failure and no work is done. Any exception
 * along the way stops the upload and is returned as a failed Result.
 */
package app.data.repository

import androidx.datastore.preferences.core.edit
import app.data.remote.DhikrSessionData

class MemorizationDhikrSyncer(private val repository: UserDataRepository) {

    suspend operator fun invoke(): Result<Unit> {
        if (!repository.isUserSignedIn) {
            return Result.failure(Exception("Not authenticated"))
        }

        return try {
            // This runs before any verse or session is sent. If it throws, nothing is uploaded and
            // the sync timestamp stays unchanged.
            repository.flushPendingWrites()

            val firestore = repository.firestoreService

            repository.quranDao.getMemorizedVerses().forEach { item ->
                firestore.setVerseMemorized(item.verseKey, item.isMemorized)
            }

            // Each session is mapped field by field: totalCount becomes count, and a null duration
            // is sent as 0.
            repository.dhikrSessionDao.getAllDhikrSessions().forEach { session ->
                firestore.saveDhikrSession(
                    DhikrSessionData(
                        id = session.id,
                        dhikrId = session.dhikrId,
                        count = session.totalCount,
                        duration = session.duration ?: 0L,
                        date = session.date,
                        startTime = session.startTime,
                        endTime = session.endTime,
                        completed = session.completed
                    )
                )
            }

            // This is reached only after every upload call returned without throwing.
            repository.dataStore.edit { prefs ->
                prefs[UserDataRepository.LAST_SYNC_KEY] = System.currentTimeMillis()
            }

            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
