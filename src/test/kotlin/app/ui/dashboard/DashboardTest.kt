/*
 * Checks the dashboard drawn by showDashboard on a tall 400 by 2400 dp screen. Its view model and
 * repositories come from the app's own helpers over an in-memory database. A NavHost with a home
 * destination and empty quran, prayer settings and goals destinations lets the test read where
 * each tap navigates. The single test sets a location and waits for a countdown. It then checks
 * the next prayer, the Hijri date and times, the dua and hadith cards, continue reading, the
 * links, and marking Fajr done and undone in the daily prayer DAO.
 */
package app.ui.dashboard

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import app.data.repository.SalaatRepository
import app.data.repository.offlineQuranRepository
import app.prayer.times.prayerTimesViewModel
import app.quran.HadithRepository
import app.more.NavigationAction
import app.model.NavCallback
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.Screen
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.braverix.app.data.local.BraverixDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class DashboardTest {
    @get:Rule val rule = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()

    /**
     * Polls every 20 ms, idling Compose between tries, and check throws
     * IllegalStateException("timed out") after 60 s.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            rule.waitForIdle()
        }
    }

    @Test
    fun nextPrayerTimesDuaHadithContinueReadingMarkDoneAndLinks() {
        // The cards show the device language's text; another test may leave Arabic set.
        java.util.Locale.setDefault(java.util.Locale.ENGLISH)
        // Touching writableDatabase opens the in-memory database before the helpers use it.
        db.openHelper.writableDatabase
        val vm = prayerTimesViewModel(context, db)
        val json = Json { ignoreUnknownKeys = true }
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "dashboard.preferences_pb") }
        val quran = offlineQuranRepository(context, db, store, json)
        // Recorded before the dashboard is shown, so the continue-reading card reads "Surah 2,
        // verse 255".
        runBlocking { quran.recordVerseRead("2:255") }
        val firestore = FirebaseFirestore.getInstance()
        val salaat = SalaatRepository(db.dailyPrayerDao(), FirestoreService(firestore, FirebaseAuth.getInstance(), Json, DebouncedFirebaseWriter(firestore)), FirebaseAuth.getInstance())
        val hadiths = HadithRepository(context, json)
        // A countdown appears only once a location is set, and the next line waits for it.
        vm.updateLocation("Cairo", 30.0444, 31.2357)
        await { vm.state.value.countdown != null }

        lateinit var nav: NavHostController
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") {
                    showDashboard(NavigationAction(nav, 25), NavCallback(nav, 0), NavigationAction(nav, 26), quran, hadiths, salaat, vm)
                }
                // Both arguments default to -1, so after continue reading the bundle shows whether
                // real values were passed.
                composable("quran?surahId={surahId}&verseId={verseId}", listOf(
                    navArgument("surahId") { type = NavType.IntType; defaultValue = -1 },
                    navArgument("verseId") { type = NavType.IntType; defaultValue = -1 })) {}
                composable(Screen.PrayerSettings.route) {}
                composable(Screen.Goals.route) {}
            }
        }
        // Reads the current route and then pops back to home on the UI thread, so each link check
        // starts again from the dashboard.
        fun route(): String? { val r = nav.currentDestination?.route; rule.runOnUiThread { nav.popBackStack() }; return r }
        // Next prayer with its countdown, the Hijri date, and today's times.
        val next = vm.state.value.countdown!!.nextPrayerName.displayName
        await { rule.onAllNodesWithText("until $next").fetchSemanticsNodes().isNotEmpty() }
        // The matcher accepts a node whose text is exactly two digits, colon, two digits, colon,
        // two digits, as in 01:23:45.
        rule.onNode(SemanticsMatcher("countdown") { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("\\d\\d:\\d\\d:\\d\\d").matches(it.text) } }).assertExists()
        // The Hijri date is shown as day, month name and year separated by spaces.
        vm.state.value.prayerTimes!!.hijriDate!!.let { rule.onNodeWithText("${it.day} ${it.monthName} ${it.year}").assertExists() }
        vm.state.value.processedPrayerTimes.forEach { rule.onNodeWithText(it.time).assertExists() }
        // The dua and the hadith of the day, from the asset files; the dua card's arrow turns to the next dua.
        val duas = runBlocking { hadiths.loadDuas() }
        val hadith = runBlocking { hadiths.loadHadiths() }.first().translation
        // The hadith card shows the first hadith's translation wrapped in double quotes.
        await { rule.onAllNodesWithText("\"$hadith\"").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(duas[0].translation).assertExists()
        // Among the clickable nodes sharing a parent with the "1 / N" counter, the second advances
        // the dua, after which duas[1]'s translation shows.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("1 / ${duas.size}")))[1].performClick()
        rule.onNodeWithText(duas[1].translation).assertExists()

        // Continue reading opens the reader at the last verse; the goals link and the place open theirs.
        await { rule.onAllNodesWithText("Continue reading: Surah 2, verse 255").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Continue reading: Surah 2, verse 255").performClick()
        // surahId 2 and verseId 255 replace the -1 defaults, so the card passed both numbers.
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf(2, 255), listOf(args.getInt("surahId"), args.getInt("verseId")))
        // Pops back so the next tap starts from home.
        rule.runOnUiThread { nav.popBackStack() }
        rule.onNodeWithText("Goals").performClick()
        assertEquals("goals", route())
        await { rule.onAllNodesWithText("Cairo", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The place name links to the prayer settings destination.
        rule.onNodeWithText("Cairo", substring = true).performClick()
        assertEquals("prayer_settings", route())
        await { rule.onAllNodesWithText("Fajr").fetchSemanticsNodes().isNotEmpty() }

        // A prayer's row marks it done for today.
        rule.onNodeWithText("Fajr").performClick()
        // The flag is stored first, the day's percentage after it: wait for the percentage.
        await { (runBlocking { db.dailyPrayerDao().getEntryByDate(LocalDate.now().toString()) }?.completionPercentage ?: 0f) > 0f }
        // Once the percentage is above zero, the Fajr flag must already be stored as true.
        assertTrue(runBlocking { db.dailyPrayerDao().getEntryByDate(LocalDate.now().toString()) }!!.fajrCompleted)
        // A second tap takes the mark off again.
        rule.onNodeWithText("Fajr").performClick()
        // The second tap clears the flag; today's row is looked up by LocalDate.toString, which
        // gives the yyyy-MM-dd form.
        await { runBlocking { db.dailyPrayerDao().getEntryByDate(LocalDate.now().toString()) }?.fajrCompleted == false }
    }
}
