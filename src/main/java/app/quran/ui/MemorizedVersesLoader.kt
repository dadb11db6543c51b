package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel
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
    val tableFlow = L1.d_2(result, arrayOf(table), queryCallable, null)
    val pagedStream = FlowAdapter(tableFlow)
    // collectLatest abandons work on an older result once a newer one arrives. Rows come sorted by
    // verse_key ascending.
    FlowCollectAdapter(pagedStream, 0).collectLatest(PreferenceStore(viewModel, null))
}
