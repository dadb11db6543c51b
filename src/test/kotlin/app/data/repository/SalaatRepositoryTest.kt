/*
 * Tests the prayer-tracking repository over an in-memory Room database and the Firebase Auth and
 * Firestore instances of the test environment. The first test marks two prayers of one day through
 * PrayerStatusUpdater, then reads both the local day row and the signed-in user's tracker
 * document. The second feeds hand-built day rows to the streak calculation.
 */
package app.data.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.data.local.entity.SalaatEntryEntity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SalaatRepositoryTest {
    @Test
    fun aMarkedPrayerSetsTheDaysShareAndTheTrackerReachesTheUsersDocument() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BraverixDatabase::class.java).build()
        val auth = FirebaseAuth.getInstance()
        // Creating an account also signs it in, which gives the tracker a user document to write
        // to.
        auth.createUserWithEmailAndPassword("yusuf@example.org", "secret1")
        val firestore = FirebaseFirestore.getInstance()
        val service = FirestoreService(firestore, auth, Json { ignoreUnknownKeys = true }, DebouncedFirebaseWriter(firestore))
        val repository = SalaatRepository(db.dailyPrayerDao(), service, auth)

        // Each updater call marks one prayer of the day as prayed, with the time given.
        PrayerStatusUpdater(repository, "2024-05-01", "fajr", true, "05:02").updatePrayerStatus()
        PrayerStatusUpdater(repository, "2024-05-01", "asr", true, "15:40").updatePrayerStatus()

        // Two prayers marked out of five gives 2 / 5 = 40 percent on the day's row.
        assertEquals(40f, db.dailyPrayerDao().getEntryByDate("2024-05-01")?.completionPercentage)
        val tracker = service.loadSalaatTracker().getOrThrow()!!
        // The document's entry for the date keeps the Fajr time as given and counts two completed
        // prayers.
        assertEquals("05:02" to 2, tracker.entries.getValue("2024-05-01").let { it.prayers.fajr.time to it.completedCount })
    }

    @Test
    fun aMissedDayBreaksTheCurrentStreak() {
        // Full days today, yesterday and three days ago; the day two days back has no row.
        val perfect = listOf(0L, 1L, 3L).map { SalaatEntryEntity(date = LocalDate.now().minusDays(it).toString(), completionPercentage = 100f) }
        // Only the report builder is used here, so no account is created.
        val repository = SalaatRepository(Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BraverixDatabase::class.java).build().dailyPrayerDao(), FirestoreService(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance(), Json, DebouncedFirebaseWriter(FirebaseFirestore.getInstance())), FirebaseAuth.getInstance())

        // Counting back from today, the missing day stops the streak at 2 even though three full
        // days exist.
        assertEquals(2, repository.buildProgressReport(perfect).currentStreak)
    }
}
