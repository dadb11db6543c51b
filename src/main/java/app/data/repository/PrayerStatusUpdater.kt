/*
 * Marks one named prayer on one date as done or not done, then recomputes that day's completion
 * percentage from its five prayer flags. When a user is signed in, it also pushes the full tracker
 * to Firestore. The class is a suspend function type over a CoroutineScope that it never uses.
 */
package app.data.repository

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import com.braverix.app.data.local.entity.SalaatEntryEntity

class PrayerStatusUpdater(
    private val repository: SalaatRepository,
    private val date: String,
    private val prayerName: String,
    private val completed: Boolean,
    private val source: String?
) : suspend (CoroutineScope) -> Unit {

    /** Runs the update as a block handed to withContext. */
    override suspend fun invoke(scope: CoroutineScope) = updatePrayerStatus()


    suspend fun updatePrayerStatus() {
        try {
            var entry = repository.salaatDao.getEntryByDate(date)
            // With no row for the date, a zero-percent entry is saved first so the per-prayer
            // update has a row to change.
            if (entry == null) {
                entry = SalaatEntryEntity(date = date, completionPercentage = 0f, isBackfilled = false)
                repository.salaatDao.insertOrUpdate(entry)
            }

            repository.salaatDao.updatePrayerStatus(prayerName, completed, source = source, date = date)

            // The row is re-read after the update so the count includes the new flag.
            val updated = repository.salaatDao.getEntryByDate(date)!!
            val completedCount = listOf(updated.fajrCompleted, updated.dhuhrCompleted, updated.asrCompleted, updated.maghribCompleted, updated.ishaCompleted).count { it }
            // For example, 3 of 5 flags set gives 3 / 5f * 100 = 60.
            val percentage = (completedCount / 5f) * 100
            repository.salaatDao.updateEntry(updated.copy(completionPercentage = percentage))

            if (repository.firebaseAuth.currentUser != null) repository.syncToFirestore()
        } catch (e: Exception) {
            // Any failure, including a missing row at the re-read, is only logged, so callers
            // never see an error.
            Log.e("SalaatRepository", "Error updating prayer status", e)
        }
    }
}
