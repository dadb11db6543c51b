/*
 * Room access to the goals table: insert-or-replace through the id 8 adapter, reads through
 * GoalQueryTask and deletion by id. The suspend reads run once, and getGoals returns a flow that
 * Room re-queries when the goals table changes. The last GoalQueryTask argument differs between
 * the list read, the flow and the single-goal lookup.
 */
package app.data.query

import adapter.EntityAdapter
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.braverix.app.data.local.BraverixDatabase_Impl
import com.braverix.app.data.local.entity.GoalEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * GoalDao — Data Access Object for goals.
 */
class GoalDao(@JvmField val database: BraverixDatabase_Impl) {
    @JvmField val insertAdapter = EntityAdapter(database, 8)

    /** Insert a goal into the database, replacing the row with the same id. */
    suspend fun insertGoal(goal: GoalEntity) {
        // Writes with the transaction flag set, so a row with the same id is replaced atomically.
        CoroutinesRoom.execute(database, true, DatabaseTask(2, this, goal))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllGoals(): List<GoalEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM goals ORDER BY created_at DESC", 0)
        return CoroutinesRoom.execute(database, false, GoalQueryTask(this, query, 0)) as List<GoalEntity>
    }

    @Suppress("UNCHECKED_CAST")
    fun getGoals(): Flow<List<GoalEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM goals ORDER BY created_at DESC", 0)
        // Room re-runs the query each time the "goals" table is invalidated, so inserts and
        // deletes through this database make the flow emit a fresh list.
        return CoroutinesRoom.createFlow(database, false, arrayOf("goals"), GoalQueryTask(this, query, 1)) as Flow<List<GoalEntity>>
    }

    suspend fun getGoalById(id: String): GoalEntity? {
        // LIMIT 1 with one bound id; the cast yields null when no goal has that id.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM goals WHERE id = ? LIMIT 1", 1)
        query.bindString(1, id)
        return CoroutinesRoom.execute(database, false, GoalQueryTask(this, query, 2)) as GoalEntity?
    }

    /** Deletes the goal with this id. */
    suspend fun deleteGoal(id: String) {
        // The delete runs in a transaction, and an unknown id deletes zero rows without error.
        CoroutinesRoom.execute(database, true, Callable {
            database.runInTransaction {
                database.compileStatement("DELETE FROM goals WHERE id = ?").apply { bindString(1, id) }.executeUpdateDelete()
            }
        })
    }
}
