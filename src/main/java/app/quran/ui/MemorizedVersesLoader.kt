/*
 * Watches the memorization table through a Room flow that reruns the query for rows with
 * is_memorized set whenever that table changes, and writes the set of verse keys from each result
 * into the view model's state.
 */
package app.quran.ui

import androidx.room.CoroutinesRoom
import app.data.query.QueryCallable
import com.braverix.app.data.local.entity.MemorizationEntity
import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.collectLatest

/** Collects the memorized verses from the database. */
suspend fun MemorizedVersesLoader(viewModel: QuranViewModel) {
    val query =
        androidx.room.RoomSQLiteQuery.acquire(
            "SELECT * FROM memorization WHERE is_memorized = 1 ORDER BY verse_key ASC",
            0
        )
    val table = "memorization"
    val dao = viewModel.repository.quranDao
    val result = dao.database
    val queryCallable = QueryCallable(dao, query, 4)
    val tableFlow = CoroutinesRoom.createFlow(result, false, arrayOf(table), queryCallable)
    // collectLatest abandons handling of an older result once a newer one arrives, and duplicate
    // keys collapse in the set.
    tableFlow.collectLatest { rows ->
        @Suppress("UNCHECKED_CAST")
        val keys = (rows as List<MemorizationEntity>).map { it.verseKey }.toSet()
        viewModel.mutableState.update { it.copy(memorizedVerses = keys) }
    }
}
