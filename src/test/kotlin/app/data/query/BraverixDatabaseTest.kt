/*
 * Round-trips rows through the DAOs of an in-memory Room database: goals that are inserted,
 * replaced and read back, one prayer marked on its date, memorized verses, and prayer times that
 * are cached and then invalidated.
 */
package app.data.query

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.data.local.entity.GoalEntity
import com.braverix.app.data.local.entity.MemorizationEntity
import com.braverix.app.data.local.entity.PrayerTimesCacheEntity
import com.braverix.app.data.local.entity.SalaatEntryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BraverixDatabaseTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own empty in-memory
     * database, closed after it.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BraverixDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun goalsAreWrittenReplacedAndReadBackByIdAndAsAFlow() = runBlocking {
        val goal = GoalEntity("g1", "quran_reading", "Read", status = "active", priority = "high", targetValue = 10, createdAt = 1, startDate = 1, updatedAt = 1,
            currentProgressJson = "{}", recurrenceJson = "{}", remindersJson = "[]", completionHistoryJson = "[]", milestonesJson = "[]", achievementsJson = "[]", isPublic = true)
        db.dhikrDao().insertGoal(goal)
        // Same id "g1": the second insert replaces the first row, so the id lookup and the flow
        // both see only the edited title.
        db.dhikrDao().insertGoal(goal.copy(title = "Read more"))
        assertEquals(goal.copy(title = "Read more"), db.dhikrDao().getGoalById("g1"))
        assertEquals(listOf("Read more"), db.dhikrDao().getGoals().first().map { it.title })
        // An unknown id gives null, not an exception.
        assertNull(db.dhikrDao().getGoalById("other"))
    }

    @Test
    fun onePrayerIsMarkedOnItsDateAndTheOthersStay() = runBlocking {
        val dao = db.dailyPrayerDao()
        dao.insertOrUpdate(SalaatEntryEntity(date = "2024-05-01", dhuhrCompleted = true, dhuhrTime = "13:10"))
        // Updates only the fajr columns of the existing row for that date; the time passed as
        // source is stored as fajrTime, and the dhuhr values stay.
        dao.updatePrayerStatus("fajr", true, source = "05:01", date = "2024-05-01")
        val entry = dao.getEntryByDate("2024-05-01")!!
        assertTrue(entry.fajrCompleted && entry.dhuhrCompleted)
        assertEquals("05:01" to "13:10", entry.fajrTime to entry.dhuhrTime)
        // Writes the whole row back, and the table still holds just that one entry.
        dao.updateEntry(entry.copy(completionPercentage = 40f))
        assertEquals(listOf(40f), dao.getAllEntries().map { it.completionPercentage })
    }

    @Test
    fun memorizationAndPrayerCacheRowsAreFoundAndDeleted() = runBlocking {
        val quran = db.goalDao()
        quran.upsertMemorization(MemorizationEntity("1:1", true, 5, 1))
        quran.upsertMemorization(MemorizationEntity("1:2", false, 5, 1))
        // Only the row marked memorized is listed.
        assertEquals(listOf("1:1"), quran.getMemorizedVerses().map { it.verseKey })
        quran.deleteMemorization("1:1")
        assertNull(quran.getMemorization("1:1"))

        val cache = db.prayerTimesDao()
        cache.cachePrayerTimes(PrayerTimesCacheEntity(latitude = 21.4, longitude = 39.8, date = "01-05-2024", prayerTimesJson = "{}", timestamp = 100))
        assertEquals("{}", cache.getCachedPrayerTimes(21.4, 39.8, "01-05-2024")?.prayerTimesJson)
        // The cached row's timestamp, 100, is below the cutoff of 101, so it is removed and the
        // next lookup finds nothing.
        cache.invalidateOldCache(101)
        assertNull(cache.getCachedPrayerTimes(21.4, 39.8, "01-05-2024"))
    }
}
