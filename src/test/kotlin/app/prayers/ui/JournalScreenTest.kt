package app.prayers.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import app.data.repository.SalaatRepository
import app.domain.model.PrayerName
import app.prayer.times.prayerTimesViewModel
import com.braverix.app.data.local.BraverixDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.serialization.json.Json
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class JournalScreenTest {
    @get:Rule val rule = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            rule.waitForIdle()
        }
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    @Test
    fun todaysComputedPrayersAreMarkedCountedAsAStreakAndStayMarked() {
        // Opened before the screen's first query and the view model's first fetch race to open it.
        db.openHelper.writableDatabase
        val vm = prayerTimesViewModel(context, db)
        val firestore = FirebaseFirestore.getInstance()
        val salaat = SalaatRepository(db.dailyPrayerDao(), FirestoreService(firestore, FirebaseAuth.getInstance(), Json, DebouncedFirebaseWriter(firestore)), FirebaseAuth.getInstance())
        vm.updateLocation("Cairo", 30.0444, 31.2357)
        await { vm.state.value.processedPrayerTimes.isNotEmpty() }
        // The view model's fetch and its cache write settle before the screen's first query.
        Thread.sleep(500)

        var open by mutableStateOf(true)
        rule.setContent { if (open) showScreen(navigator = {}, salaatRepository = salaat, viewModel = vm) }
        // Read on each try: a later fetch may restate the times.
        await { shown(vm.state.value.processedPrayerTimes.first { it.name == PrayerName.ISHA }.time) == 1 }

        // All five marked make a complete day: five prayers, one day, a streak of one.
        listOf("Fajr", "Dhuhr", "Asr", "Maghrib", "Isha").forEach { name ->
            rule.onNodeWithText(name).performClick()
            await { shown("Prayed at") == listOf("Fajr", "Dhuhr", "Asr", "Maghrib", "Isha").indexOf(name) + 1 }
        }
        await { shown("5 prayers in 1 days") == 1 }
        rule.onNodeWithText("100%").assertExists()

        // Reopened, the marks come back from the database; one unmarked breaks the streak.
        open = false
        rule.waitForIdle()
        open = true
        await { shown("Prayed at") == 5 }
        rule.onNodeWithText("Asr").performClick()
        await { shown("4 prayers in 1 days") == 1 }
        rule.onNodeWithText("80%").assertExists()
    }
}
