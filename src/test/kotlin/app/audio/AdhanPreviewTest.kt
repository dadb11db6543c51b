/*
 * Tests the adhan voice preview: a first tap on a reciter plays that reciter's audio, and a second
 * tap on the same one stops it. The test stores a reciter document, builds the main activity,
 * takes the adhan settings view model from it and waits until the reciter list loads. It then
 * calls the settings action twice and reads the state and player of the view model's preview
 * manager.
 */
package app.audio

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import app.config.ServiceUrls
import app.ui.settings.AdhanClockSettingsAction
import com.braverix.app.MainActivity
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class AdhanPreviewTest {
    /**
     * Polls for up to a minute, sleeping 10 ms and moving the main looper on 10 ms each round so
     * that work posted there runs. On timeout it returns quietly, and the assertions that follow
     * fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    @Test
    fun aReciterPreviewPlaysHisAdhanAndATapOnTheSameReciterStopsIt() {
        LocalServers.start()
        runBlocking {
            // The write is awaited before the activity is built, so the reciter list that loads
            // next can include this reciter.
            FirebaseFirestore.getInstance().collection("adhans").document("abdul_basit")
                .set(mapOf("name" to "Abdul Basit", "regularPath" to "adhans/abdul_basit.mp3", "fajrPath" to "adhans/abdul_basit_fajr.mp3")).await()
        }
        // The adhan clock settings' view model as the app's component builds it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Keyed on the activity, so this is the view model instance scoped to that activity.
        val viewModel = ViewModelProvider(activity)[AdhanClockSettingsViewModel::class.java]
        waitFor { viewModel.uiState.value.availableReciters.isNotEmpty() }

        // The Preview button of the adhan voice section.
        AdhanClockSettingsAction(viewModel, 10)("abdul_basit")
        val manager = viewModel.adhanAudioPreviewManager
        waitFor { manager.stateFlow.value.isPlaying }
        assertEquals(AdhanPreviewState(isPlaying = true, currentReciterId = "abdul_basit"), manager.stateFlow.value)
        // The expected URI is the manager's own RECITERS path for this id, passed through
        // ServiceUrls.of.
        assertEquals(ServiceUrls.of(AdhanAudioPreviewManager.RECITERS.getValue("abdul_basit")),
            manager.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        // The same id again: the action stops the preview instead of starting it over.
        AdhanClockSettingsAction(viewModel, 10)("abdul_basit")
        // Runs the posted stop before the player and state are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Player.STATE_IDLE, manager.player!!.playbackState)
        // The state is back to its defaults: not playing, with no reciter.
        assertEquals(AdhanPreviewState(), manager.stateFlow.value)
        // The manager still holds the player after the stop, so the test releases it.
        manager.player!!.release()
    }
}
