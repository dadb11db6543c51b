/*
 * Fills three list states from the repositories on the IO dispatcher, one load after another. It
 * then hands the first list and two more states to a StateCollector that mirrors reading progress.
 */
package app.ui.dashboard

import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.MutableState
import app.data.repository.CacheStatsLoader2
import app.quran.DuaLoader
import app.quran.HadithLoader
import app.quran.HadithRepository
import app.data.repository.QuranRepository
import kotlinx.coroutines.withContext

/** Loads the three lists via withContext, then keeps the reading states in sync with the progress flow. */
class PrayerDataLoader(
    private val context: QuranRepository,
    private val context2: HadithRepository,
    private val context3: MutableState<Any?>,
    private val context4: MutableState<Any?>,
    private val context5: MutableState<Any?>,
    private val context6: MutableState<Any?>,
    private val context7: MutableState<Any?>
) {
    suspend fun load() {
        // Each load finishes before the next starts. A result that is not a List throws
        // ClassCastException and leaves the later states unset.
        val d1 = withContext(Dispatchers.IO, CacheStatsLoader2(context, null))
        context3.value = d1 as List<*>
        val d2 = withContext(Dispatchers.IO, DuaLoader(context2, null))
        context4.value = d2 as List<*>
        val d3 = withContext(Dispatchers.IO, HadithLoader(context2, null))
        context5.value = d3 as List<*>
        
        // Must run after context3 is set, because the collector looks up surah names in that list.
        // load stays suspended here until progressFlow completes.
        context.progressFlow.collect(StateCollector(context3, context6, context7, 0))
    }
}
