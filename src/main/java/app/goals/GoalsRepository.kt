/*
 * Keeps a user's goals in a Room table and, while a Firebase user is signed in, also in a
 * Firestore subcollection under that user's uid, and turns recorded amounts into progress figures.
 * Reads come from Room, except getGoals when signed in, which streams the Firestore collection
 * through a snapshot listener. Signed-in writes go to Firestore first and then to Room, so a
 * failed remote write leaves Room unchanged; signed-out writes touch Room only. Recording progress
 * rebuilds a goal's history, recomputes stats with computeStats and stores the result through
 * saveGoal. Most failures are logged and swallowed rather than thrown.
 */
package app.goals

import android.util.Log
import app.navigation.GoalMapper
import app.goal.CompletionRecord
import app.goal.Goal
import app.goal.GoalCategory
import app.goal.GoalProgress
import app.goal.GoalStatus
import app.goal.QuranUnit
import app.goal.toMap
import app.data.query.GoalDao
import app.data.remote.SnapshotListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.braverix.app.data.local.entity.GoalEntity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Repository for goal operations
 * Manages both local (Room) and remote (Firestore) storage
 */
class GoalsRepository(
    val goalDao: GoalDao,
    val firestore: FirebaseFirestore,
    private val auth: FirebaseAuth
) {
    /**
     * Set by each observeGoals collection, so a later collection overwrites it; each flow still
     * removes only the registration it captured.
     */
    var listenerRegistration: ListenerRegistration? = null

    /** Keeps the goals that Firestore sent in the local database. */
    suspend fun cacheGoals(goals: List<Goal>) = CacheGoalsCoroutine(goals, this)()

    /**
     * Get all goals for current user
     * If not authenticated, returns only local goals
     */
    fun getGoals(): Flow<List<Goal>> {
        // The source is chosen once, when getGoals is called, so signing in or out later does not
        // switch a flow that was already returned.
        return if (auth.currentUser != null) {
            observeGoals()
        } else {
            goalDao.getGoals().map { entities -> entities.map { GoalMapper.toGoal(it) } }
        }
    }

    /**
     * Observe goals in real-time from Firestore
     */
    private fun observeGoals(): Flow<List<Goal>> = callbackFlow {
        val userId = auth.currentUser?.uid
        // Closing with no cause ends the flow with no emissions when nobody is signed in by the
        // time it is collected.
        if (userId == null) {
            close()
            return@callbackFlow
        }

        listenerRegistration = firestore.collection(GOALS_COLLECTION)
            .document(userId)
            .collection(USER_GOALS)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            // The goals listener keeps what it receives in Room (SnapshotListener's goals mode).
            .addSnapshotListener(SnapshotListener(this as ProducerScope<Any?>, this@GoalsRepository, 1))

        // Captured locally so awaitClose removes this flow's own listener even after another
        // collection has replaced listenerRegistration.
        val registration = listenerRegistration
        awaitClose {
            registration?.remove()
        }
    }

    /**
     * Get a specific goal by ID
     */
    suspend fun getGoalById(goalId: String): Goal? {
        return goalDao.getGoalById(goalId)?.let { GoalMapper.toGoal(it) }
    }

    /**
     * Create a new goal
     */
    suspend fun createGoal(goal: Goal): String? {
        return try {
            // Both timestamps are overwritten here, so any values the caller set are ignored.
            val newGoal = goal.copy(createdAt = System.currentTimeMillis(), updatedAt = System.currentTimeMillis())

            // The user is checked twice because getCurrentUserId reads currentUser again; the
            // force unwrap below relies on this check.
            if (auth.currentUser != null && getCurrentUserId() != null) {
                // Save to Firestore if authenticated
                val docRef = firestore.collection(GOALS_COLLECTION)
                    .document(getCurrentUserId()!!)
                    .collection(USER_GOALS)
                    .document()

                // document() with no argument makes a Firestore-generated id, which is copied into
                // the goal so the stored map and the Room row share it.
                val goalWithId = newGoal.copy(id = docRef.id)
                docRef.set(goalWithId.toMap(), SetOptions.merge()).await()

                // Also save to local database
                goalDao.insertGoal(GoalMapper.toEntity(goalWithId))
                docRef.id
            } else {
                // Save to local database only
                val localId = "goal_${System.currentTimeMillis()}_${UUID.randomUUID().toString().take(8)}"
                val goalWithLocalId = newGoal.copy(id = localId)
                goalDao.insertGoal(GoalMapper.toEntity(goalWithLocalId))
                localId
            }
        } catch (e: Exception) {
            // Null tells the caller creation failed; if the Firestore write threw, no Room row was
            // written either.
            Log.e("GoalsRepository", "Error creating goal", e)
            null
        }
    }

    /**
     * Update a goal
     */
    suspend fun saveGoal(goalId: String, goal: Goal) {
        try {
            // The goalId argument overrides goal.id, so the row is stored under goalId whatever id
            // the goal object carries.
            val updatedGoal = goal.copy(id = goalId, updatedAt = System.currentTimeMillis())

            // A merge set keeps any Firestore fields that toMap() does not include.
            if (auth.currentUser != null && getCurrentUserId() != null) {
                // Update in Firestore
                firestore.collection(GOALS_COLLECTION)
                    .document(getCurrentUserId()!!)
                    .collection(USER_GOALS)
                    .document(goalId)
                    .set(updatedGoal.toMap(), SetOptions.merge())
                    .await()

                // Also update in local database
                goalDao.insertGoal(GoalMapper.toEntity(updatedGoal))
            } else {
                // Update in local database only
                goalDao.insertGoal(GoalMapper.toEntity(updatedGoal))
            }
        } catch (e: Exception) {
            Log.e("GoalsRepository", "Error updating goal", e)
        }
    }

    /**
     * Record progress for a goal
     * Updates progress and checks for completion
     */
    suspend fun recordProgress(goalId: String, amount: Int, notes: String) {
        try {
            // The goal is read from Room, so a missing id silently does nothing.
            val goal = getGoalById(goalId) ?: return
            val previousStatus = goal.status

            // Create completion record
            val now = System.currentTimeMillis()
            // Formatted in the default time zone and locale; computeStats parses the same pattern
            // and counts streak days by this string.
            val dateStr = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(Date(now))

            val record = CompletionRecord(
                date = dateStr,
                value = amount,
                notes = notes,
                recordedAt = now,
                engagementDurationMs = now
            )

            // Update goal with new progress
            val updatedHistory = goal.completionHistory.plus(record)
            val updatedGoal = goal.copy(completionHistory = updatedHistory)

            // Compute new progress stats
            val newProgress = computeStats(updatedGoal)

            // Update status if completed
            val newStatus = if (newProgress.percent >= 100.0 && previousStatus == GoalStatus.ACTIVE) {
                GoalStatus.COMPLETED
            } else {
                previousStatus
            }

            // Update everything
            val finalGoal = goal.copy(
                completionHistory = updatedHistory,
                currentProgress = newProgress,
                updatedAt = now,
                status = newStatus
            )

            // saveGoal sets updatedAt again and catches its own errors, so a failed save is not
            // seen by this catch.
            saveGoal(goalId, finalGoal)
        } catch (e: Exception) {
            Log.e("GoalsRepository", "Error recording progress", e)
        }
    }

    /**
     * Update Quran reading progress
     */
    suspend fun updateQuranReadingProgress(versesCount: Int, pages: Int) {
        try {
            // Get all active Quran reading goals
            val goalsList = goalDao.getAllGoals()
            val quranGoals = goalsList.filter { entity ->
                entity.type == GoalCategory.QURAN_READING.value &&
                    entity.status == GoalStatus.ACTIVE.value
            }

            for (goalEntity in quranGoals) {
                val goal = GoalMapper.toGoal(goalEntity)
                // A missing Quran config counts as PAGES. For example, with versesCount 20 and
                // pages 3, a pages goal records 3 and a verses goal records 20, and both notes
                // mention 20 verses.
                val unit = goal.quranConfig?.unit ?: QuranUnit.PAGES
                val amount = when (unit) {
                    QuranUnit.VERSES -> versesCount
                    else -> pages
                }

                // Each goal is re-read and saved on its own; a failed save is logged inside
                // saveGoal and the loop goes on to the next goal.
                recordProgress(goal.id, amount, "Read $versesCount verses")
            }
        } catch (e: Exception) {
            Log.e("GoalsRepository", "Error handling Quran reading progress", e)
        }
    }

    /**
     * Archive a goal
     */
    suspend fun archiveGoal(goalId: String) {
        // There is no try here, so errors from Room or saveGoal's lookup path propagate to the
        // caller; a missing goal is a no-op.
        val goal = getGoalById(goalId) ?: return
        saveGoal(goalId, goal.copy(status = GoalStatus.ARCHIVED))
    }

    /**
     * Reactivate a paused/archived goal
     */
    suspend fun activateGoal(goalId: String) {
        val goal = getGoalById(goalId) ?: return
        saveGoal(goalId, goal.copy(status = GoalStatus.ACTIVE))
    }

    /**
     * Delete a goal for good, from Room and, when signed in, from Firestore
     */
    suspend fun deleteGoal(goalId: String) {
        try {
            val userId = getCurrentUserId()
            // Firestore is deleted first; if that throws, the Room row is kept.
            if (auth.currentUser != null && userId != null) {
                firestore.collection(GOALS_COLLECTION)
                    .document(userId)
                    .collection(USER_GOALS)
                    .document(goalId)
                    .delete()
                    .await()
            }
            goalDao.deleteGoal(goalId)
        } catch (e: Exception) {
            Log.e("GoalsRepository", "Error deleting goal", e)
        }
    }

    /** The id of the active Quran reading goal counted in pages, or null while there is none. */
    fun observeReadPagesGoalId(): Flow<String?> = goalDao.getGoals().map { entities ->
        entities.map { GoalMapper.toGoal(it) }.firstOrNull { goal ->
            goal.type == GoalCategory.QURAN_READING && goal.status == GoalStatus.ACTIVE &&
                (goal.quranConfig?.unit ?: QuranUnit.PAGES) == QuranUnit.PAGES
        }?.id
    }

    /** The sum of the amounts recorded for a goal between two times, or null while the goal is missing. */
    fun observeRecordedTotal(goalTypeId: String, rangeStartMillis: Long, rangeEndMillis: Long): Flow<Int?> =
        goalDao.getGoals().map { entities ->
            entities.firstOrNull { it.id == goalTypeId }?.let { entity ->
                GoalMapper.toGoal(entity).completionHistory
                    .filter { (it.sessionStartTime ?: 0L) in rangeStartMillis..rangeEndMillis }
                    .sumOf { it.value }
            }
        }

    /**
     * Get current user ID
     */
    fun getCurrentUserId(): String? = auth.currentUser?.uid

    /**
     * Firestore paths are userGoals/{uid}/goals/{goalId}.
     */
    companion object {
        private const val GOALS_COLLECTION = "userGoals"
        private const val USER_GOALS = "goals"
        private const val DATE_FORMAT = "yyyy-MM-dd"
        /**
         * 24 × 60 × 60 × 1000 milliseconds.
         */
        private const val MILLISECONDS_PER_DAY = 86400000L

        /**
         * Compute progress stats from completion history
         */
        fun computeStats(goal: Goal): GoalProgress {
            val history = goal.completionHistory

            // Calculate total progress
            val totalProgress = history.sumOf { it.value }
            val targetValue = goal.targetValue
            // For example, 7 of a target of 20 gives 35.0; the result is capped at 100.0, and a
            // target of zero or less gives 0.0.
            val percent = if (targetValue > 0) {
                (totalProgress.toDouble() / targetValue * 100).coerceAtMost(100.0)
            } else 0.0

            // Calculate streaks, newest day first, one entry per day
            val sortedRecords = history
                .sortedByDescending { it.date }
                .distinctBy { it.date }
            // distinctBy keeps one record per date, so several entries on the same day count once
            // toward the streak.
            val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

            var currentStreak = 0
            // Starts at the current day, so the streak counts only runs that include today.
            val streakCalendar = Calendar.getInstance()
            for (record in sortedRecords) {
                try {
                    val date = Calendar.getInstance().apply {
                        // Text that does not parse throws, which the catch below turns into the
                        // end of the count.
                        time = dateFormat.parse(record.date) ?: Date()
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }

                    streakCalendar.apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }

                    // Each match moves the expected day back by one. For example, records for
                    // today, yesterday and three days ago give a streak of 2, and no record for
                    // today gives 0.
                    if (date.timeInMillis == streakCalendar.timeInMillis) {
                        currentStreak++
                        streakCalendar.add(Calendar.DAY_OF_YEAR, -1)
                    } else {
                        break
                    }
                } catch (e: Exception) {
                    Log.e("GoalsRepository", "Error parsing date", e)
                    break
                }
            }

            // The longest streak never falls below the value stored on the goal.
            val longestStreak = maxOf(currentStreak, goal.currentProgress.longestStreak)

            // Calculate velocity (progress per day)
            val daysSinceStart = ((System.currentTimeMillis() - goal.startDate) / MILLISECONDS_PER_DAY).toInt()
            val velocity = if (daysSinceStart > 0) {
                totalProgress.toDouble() / daysSinceStart.toDouble()
            } else null

            // Calculate projected completion
            val remainingProgress = targetValue - totalProgress
            val projectedCompletion = if (velocity != null && velocity > 0) {
                val velocityPerDay = velocity
                // For example, target 100, total 40 over 10 days gives velocity 4.0, so 60 / 4.0 =
                // 15 days, and the projection is now plus 15 × 86400000 ms.
                val daysToComplete = remainingProgress / velocityPerDay
                System.currentTimeMillis() + (daysToComplete * 1000 * 60 * 60 * 24).toLong()
            } else null

            // daysActive is always 0 here, and completionCount and totalRecords both count every
            // record, including several on one day.
            return GoalProgress(
                totalProgress = totalProgress,
                targetValue = goal.targetValue,
                percent = percent,
                currentStreak = currentStreak,
                longestStreak = longestStreak,
                daysActive = 0,
                completionCount = history.size,
                totalRecords = history.size,
                lastUpdated = System.currentTimeMillis(),
                velocity = velocity,
                projectedCompletionDate = projectedCompletion
            )
        }
    }
}
