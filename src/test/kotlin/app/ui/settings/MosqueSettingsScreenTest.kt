/*
 * Drives the mosque settings screen under Robolectric. It runs against a Firestore seeded with two
 * mosque documents, an in-memory Room database, a file-backed preferences DataStore and an
 * AladhanApi proxy whose every call throws. The view model is assembled by hand, and one
 * SettingsRepository instance is passed both to it and to the UserDataRepository, so the test can
 * read back what the screen wrote. Each click that triggers a write is followed by a waitUntil
 * that idles the main looper and polls the view model's state. The steps run in order: open the
 * picker, filter, pick, toggle, check the store, then clear the choice.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import app.data.repository.MosqueRepository
import app.data.repository.PrayerTimesRepository
import app.data.repository.SettingsRepository
import app.data.repository.UserDataRepository
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dto.AladhanApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import android.os.Looper
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MosqueSettingsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun picksAMosqueFromFirestoreAndUsesItsTimes() {
        // One Json instance is shared by the settings repository, the Firestore service and the
        // user data repository; ignoreUnknownKeys lets decoding skip fields the models do not
        // declare.
        val json = Json { ignoreUnknownKeys = true }
        // Both writes are awaited before the screen exists, so the later wait can expect exactly
        // these two entries in mosqueList.
        val firestore = FirebaseFirestore.getInstance()
        runBlocking {
            firestore.collection("mosques").document("noor").set(mapOf("name" to "Noor Mosque", "location" to mapOf("city" to "Leeds", "country" to "UK"))).await()
            // This document has a city and no country; the test later expects the lowercase query
            // "bristol" to find it through its city "Bristol", although its name does not contain
            // that word.
            firestore.collection("mosques").document("taqwa").set(mapOf("name" to "Taqwa Centre", "location" to mapOf("city" to "Bristol"))).await()
        }
        // The in-memory database starts empty and disappears with the test; it supplies every DAO
        // the repositories below need.
        val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
        val auth = FirebaseAuth.getInstance()
        // A single DataStore over one file is handed to the settings, user data and prayer times
        // repositories, so they all share the same preferences.
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "mosque.preferences_pb") }
        // A dynamic proxy implements AladhanApi with a handler that throws
        // IllegalStateException("offline") for any method, so no prayer-times request can succeed;
        // the test checks only stored settings, not fetched times.
        val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AladhanApi::class.java)) { _, _, _ -> error("offline") } as AladhanApi
        val settings = SettingsRepository(store, json)
        val viewModel = MosqueSettingsViewModel(
            MosqueRepository(firestore), settings,
            UserDataRepository(FirestoreService(firestore, auth, json, DebouncedFirebaseWriter(firestore)), db.goalDao(), db.memorizationDao(), db.dhikrDao(), store, auth, json,
                settings, PrayerTimesRepository(api, db.prayerTimesDao(), store, json))
        )
        // The back callback is a no-op because this test never leaves the screen.
        compose.setContent { MosqueSettingsScreen({}, viewModel) }

        // A row disabled only because no mosque is chosen yet is not labelled as a coming feature.
        compose.onNodeWithText("Display mosque times in the app").assertExists()
        // The placeholder row shown while nothing is chosen is what opens the picker.
        compose.onNodeWithText("No mosque selected").performClick()
        // Idling the main looper inside the condition lets posted work run between polls; the wait
        // ends once both seeded mosques are in the state, or fails after 60 s.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.mosqueList.size == 2 }
        // The search field is the only node with a set-text action, so it can be found without its
        // label.
        compose.onNode(hasSetTextAction()).performTextInput("bristol")
        compose.onNodeWithText("Noor Mosque").assertDoesNotExist()
        compose.onNodeWithText("Taqwa Centre").performClick()
        compose.waitForIdle()
        // After the pick, the screen shows the chosen mosque's city.
        compose.onNodeWithText("Bristol").assertExists()

        compose.onNodeWithText("Use for App Prayer Times").performClick()
        // The flag turns true only after the toggle's write has come back through the view model's
        // state.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.useMosqueTimesForApp }
        // The calendar toggle has a writer: it reaches the settings store like the news toggle.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Event Calendar"))
        compose.onNodeWithText("Event Calendar").performClick()
        // As with the previous toggle, the wait polls the state until the subscription flag turns
        // true.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.subscribeToCalendar }
        // first() reads the current DataStore value; the stored id is the document key "taqwa",
        // not the display name.
        runBlocking {
            assertEquals("taqwa", settings.selectedMosqueId.first())
            assertEquals(true, settings.useMosqueTimesForApp.first())
        }

        // Clearing the choice runs the first commit's ClearSelectedMosqueAction in the view model's scope.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Clear mosque selection"))
        compose.onNodeWithText("Clear mosque selection").performClick()
        // The state's selectedMosque becoming null shows that the clear action has finished.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.selectedMosque == null }
        compose.onNodeWithText("No mosque selected").assertExists()
        // The id is removed from the store, not replaced, so the flow emits null.
        runBlocking { assertEquals(null, settings.selectedMosqueId.first()) }
    }
}
