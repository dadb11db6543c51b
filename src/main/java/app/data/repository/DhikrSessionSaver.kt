/*
 * Records a finished dhikr session. It always writes a local entity through the DAO; for signed-in
 * users it also saves the session remotely and updates session statistics. Any exception becomes a
 * failed Result, and steps already done are not undone.
 */
package app.data.repository

import app.data.remote.DhikrSessionData
import com.braverix.app.data.local.entity.DhikrSessionEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal suspend fun saveDhikrSessionRecord(
    sessionPrefix: String,
    durationSeconds: Long,
    count: Int,
    completed: Boolean,
    repository: UserDataRepository
): Result<Unit> {
    return try {
        // The id joins the prefix with the current millisecond, e.g. morning at 1700000000000
        // gives morning_1700000000000; the prefix also serves as dhikrId.
        val sessionId = "${sessionPrefix}_${System.currentTimeMillis()}"
        val date = LocalDate.now().format(DateTimeFormatter.ISO_DATE)
        // Start is derived from the duration, e.g. 90 seconds before a clock of 1,000,000 ms gives
        // 910,000 ms.
        val startTime = System.currentTimeMillis() - (durationSeconds * 1000)
        val endTime = System.currentTimeMillis()

        val entity = DhikrSessionEntity(
            id = sessionId,
            dhikrId = sessionPrefix,
            startTime = startTime,
            endTime = endTime,
            totalCount = count,
            duration = durationSeconds,
            date = date,
            completed = completed
        )

        repository.dhikrSessionDao.insert(entity)

        // Remote save and session statistics only apply to signed-in users
        if (repository.isUserSignedIn) {
            // The remote record reuses the local id, date and times, so both copies match.
            val sessionData = DhikrSessionData(
                id = sessionId,
                dhikrId = sessionPrefix,
                count = count,
                duration = durationSeconds,
                date = date,
                startTime = entity.startTime,
                endTime = entity.endTime,
                completed = completed
            )
            repository.firestoreService.saveDhikrSession(sessionData)

            repository.recordSession(count, durationSeconds)
        }

        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
