package app.goals

import android.util.Log
import app.goal.Goal
import app.navigation.GoalMapper
import com.braverix.app.data.local.entity.GoalEntity

/**
 * Saves a list of goals to the local database.
 */
class CacheGoalsCoroutine(
    private val goals: List<Goal>,
    private val repository: GoalsRepository
) {
    suspend operator fun invoke() {
        // A failure on any goal ends the loop: goals already inserted stay saved, later ones are
        // skipped, and the error is only logged.
        try {
            goals.forEach { goal ->
                // Convert domain model to database entity
                val entity: GoalEntity = GoalMapper.toEntity(goal)
                // Insert/update in local database
                repository.goalDao.insertGoal(entity)
            }
        } catch (e: Exception) {
            Log.e("GoalsRepository", "Error caching goals", e)
        }
    }
}
