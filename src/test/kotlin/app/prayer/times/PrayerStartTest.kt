/*
 * Walks a new user through prayer setup from launch. The test clears saved preferences and opens
 * Prayer settings from More. It picks Cairo by hand, switches the method to Egyptian and adds a
 * minute to the first offset. It then marks Fajr in the Salaah journal and checks the mark
 * survives reopening. Every wait goes through count(), which counts nodes containing a text, and
 * await(), which polls it for up to 60 seconds.
 */
package app.prayer.times

import android.content.Context
import androidx.compose.ui.test.isToggleable
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import prefs.appDataStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import app.domain.model.PrayerCalculationMethod
import com.braverix.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PrayerStartTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * A substring match, so " in " finds the countdown line among longer texts.
     */
    private fun count(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size
    private fun await(condition: () -> Boolean) = rule.waitUntil(60_000, condition)

    @Test
    fun aNewUserSetsACityAMethodAndAnOffsetThenMarksPrayersInTheJournal() {
        localserver.LocalServers.start()
        // The app's one preferences store outlives a test; a new user has none saved.
        runBlocking { ApplicationProvider.getApplicationContext<Context>().appDataStore.edit { it.clear() } }
        ActivityScenario.launch(MainActivity::class.java).use {
            await { count("Deen") > 0 }
            rule.onNodeWithText("More").performClick()
            // Index 1 picks the second node reading Settings.
            rule.onAllNodesWithText("Settings")[1].performClick()
            rule.onNodeWithText("Prayer settings").performClick()

            // Device location off, a city picked by hand: today's times and the countdown.
            await { count("Location not set") > 0 }
            // onNode needs exactly one match, and the only toggleable node here is the
            // device-location switch.
            rule.onNode(isToggleable()).performClick()
            rule.onNodeWithText("Location not set").performClick()
            rule.onNodeWithText("Cairo").performClick()
            // Exactly one node containing " in " means the countdown to the next prayer is
            // showing.
            await { count(" in ") == 1 }
            rule.onNodeWithText("Cairo", substring = true).assertExists()

            rule.onNodeWithText("Muslim World League").performClick()
            rule.onNodeWithText(PrayerCalculationMethod.EGYPTIAN.displayName).performClick()
            // A count of one means the picker has closed and only the selected label remains.
            await { count(PrayerCalculationMethod.EGYPTIAN.displayName) == 1 }
            // The first Increase button is taken as the first offset; one tap must show +1 min.
            rule.onAllNodesWithContentDescription("Increase")[0].performClick()
            await { count("+1 min") == 1 }

            // The journal, from the Deen hub, lists the five prayers of the same city.
            Espresso.pressBack()
            // A second back press leaves Settings as well, returning to the screen with the Deen
            // tab.
            Espresso.pressBack()
            rule.onNodeWithText("Deen").performClick()
            rule.onNodeWithText("Salaah").performClick()
            await { count("Isha") == 1 }
            // Tapping a prayer marks it, and its row then shows Prayed at.
            rule.onNodeWithText("Fajr").performClick()
            await { count("Prayed at") == 1 }

            // Reopened, Fajr stays marked.
            Espresso.pressBack()
            rule.onNodeWithText("Salaah").performClick()
            // Both conditions are checked in one wait: the list has loaded and the mark has come
            // back from storage.
            await { count("Isha") == 1 && count("Prayed at") == 1 }
        }
    }
}
