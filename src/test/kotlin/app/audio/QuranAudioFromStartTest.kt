package app.audio

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.braverix.app.MainActivity
import com.braverix.app.service.audio.QuranAudioService
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp", shadows = [RealTimeAudioTrack::class])
class QuranAudioFromStartTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var service: ServiceController<QuranAudioService>? = null

    /** Releases the media session, whose id is unique in the process, and the player, which keeps the main looper busy. */
    @After
    fun destroyService() {
        service?.destroy()
    }

    /** Hands the intents the app sent to the audio service on to it, as the system does. */
    private fun deliverStartedServices() {
        while (true) {
            val intent: Intent = shadowOf(application).nextStartedService ?: return
            val controller = service ?: Robolectric.buildService(QuranAudioService::class.java, intent).create().also { service = it }
            controller.withIntent(intent).startCommand(0, 0)
        }
    }

    /** Runs the main looper by the wall clock, delivering service intents, until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        var last = System.nanoTime()
        while (System.currentTimeMillis() < end) {
            deliverStartedServices()
            if (condition()) return
            Thread.sleep(10)
            val now = System.nanoTime()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last))
            last = now
        }
        throw AssertionError("never: $what")
    }

    private fun waitFor(shown: String) = waitUntil(shown) {
        rule.onAllNodesWithText(shown, substring = true).fetchSemanticsNodes().isNotEmpty() ||
            rule.onAllNodesWithContentDescription(shown).fetchSemanticsNodes().isNotEmpty()
    }

    private val buttons get() = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))

    @Test
    fun aNewUserPlaysAVersePausesSkipsToTheNextAndPicksAnotherReciter() {
        localserver.LocalServers.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Deen")
            rule.onNodeWithText("Deen").performClick()
            waitFor("Read and listen")
            rule.onAllNodesWithText("Quran").onFirst().performClick()
            waitFor("Surah 1 •")
            rule.onNodeWithContentDescription("Play").performClick()
            waitFor("Surah 1 • Verse 1")
            // The bar shows Pause as the load starts; a pause before the player plays would be undone by its play().
            waitUntil("the player plays") { service?.get()?.exoPlayer?.isPlaying == true }
            rule.onNodeWithContentDescription("Pause").performClick()
            waitFor("Play")
            // Tapping the mini player opens the now-playing panel, whose Next skips a verse.
            rule.onNodeWithText("Surah 1 • Verse 1").performClick()
            waitFor("Verse 1 of 7")
            // The seek bar shows the one-minute recitation's length, and a drag to its middle seeks there.
            waitFor("1:00")
            rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performTouchInput { swipe(percentOffset(0.1f, 0.5f), center) }
            waitUntil("the player seeks to the middle") { service!!.get().exoPlayer!!.currentPosition in 20_000L..40_000L }
            rule.onNodeWithContentDescription("Next verse").performClick()
            waitFor("Surah 1 • Verse 2")
            waitFor("Verse 2 of 7")
            // The scrim's own click: a touch at its centre lands on the full-height panel.
            rule.onNodeWithContentDescription("Close sheet").performSemanticsAction(SemanticsActions.OnClick)
            waitUntil("the panel closed") { rule.onAllNodesWithContentDescription("Close sheet").fetchSemanticsNodes().isEmpty() }

            // Another reciter, from the reader's settings, recites the next verse played.
            buttons.onFirst().performClick()
            rule.onNodeWithText("Reciter").performScrollTo().performClick()
            rule.onNodeWithText("Saad Al-Ghamdi").performClick()
            // The scrim's own click: a touch at its centre would land on the full-height sheet's Manage downloads.
            rule.onNodeWithContentDescription("Close sheet").performSemanticsAction(SemanticsActions.OnClick)
            waitFor("Saad Al-Ghamdi")
            // The buttons: the settings button, then play, share and bookmark for each verse.
            buttons[1].performClick()
            waitUntil("Saad Al-Ghamdi recites") { service!!.get().audioState.reciterName == "Saad Al-Ghamdi" }
            waitFor("Pause")
        }
    }
}
