/*
 * Builds the adhan clock and linked-devices view models by hand and drives their composables. They
 * run over the shared Firebase instances, an in-memory Room database, a file-backed DataStore and
 * an AladhanApi whose every call throws. Each test then checks what lands in Firestore's
 * userSettings, device_links and linking_codes, and in Storage. Every test but one creates its
 * user with signIn, which also seeds a location. Most tests reopen the screen on a new view model
 * through the state that open returns, to prove saved values load back. waitFor runs the main
 * looper on every poll so that queued main-thread work can finish, and @After clears every view
 * model kept in the ViewModelStore and signs out.
 */
package app.ui.settings

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import localserver.LocalServers
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.audio.AdhanAudioPreviewManager
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import app.data.remote.ImageStorageService
import app.data.repository.PrayerTimesRepository
import app.data.repository.UserRepository
import app.ui.LinkedDevicesScreen
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import com.braverix.app.ui.settings.LinkedDevicesViewModel
import com.google.android.gms.location.LocationServices
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import dto.AladhanApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import androidx.lifecycle.ViewModelStore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

// A tall screen, so that a whole settings section fits.
@Config(qualifiers = "w360dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class AdhanClockScreensTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * ignoreUnknownKeys lets decoding skip JSON keys that have no matching property instead of
     * failing.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val firestore = FirebaseFirestore.getInstance()
    private val auth = FirebaseAuth.getInstance()
    /**
     * The in-memory database starts empty for each test instance and is never written to disk.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    /**
     * Preferences kept in a file under filesDir, handed to PrayerTimesRepository.
     */
    private val store = PreferenceDataStoreFactory.create { File(context.filesDir, "adhan_clock.preferences_pb") }
    /**
     * A dynamic proxy: calling any AladhanApi method throws IllegalStateException("offline"), so
     * no prayer times are ever fetched through this API.
     */
    private val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AladhanApi::class.java)) { _, _, _ -> error("offline") } as AladhanApi
    /**
     * Services and view models get the same Firestore and Auth instances the test reads and signs
     * in with.
     */
    private val firestoreService = FirestoreService(firestore, auth, json, DebouncedFirebaseWriter(firestore))
    private val images = ImageStorageService(FirebaseStorage.getInstance(), auth)
    private val prayerTimes = PrayerTimesRepository(api, db.prayerTimesDao(), store, json)

    // As SingletonProvider cases 0 and 5 build them
    private fun settingsViewModel() = AdhanClockSettingsViewModel(firestoreService, images, UserRepository(auth, firestore), prayerTimes,
        AdhanAudioPreviewManager(context), LocationServices.getFusedLocationProviderClient(context), context).also { viewModels.put("${viewModels.keys().size}", it) }

    /**
     * Each view model is stored under the next numeric key ("0", "1", …), so none replaces another
     * and clear() reaches them all.
     */
    private fun devicesViewModel() = LinkedDevicesViewModel(firestoreService, UserRepository(auth, firestore), prayerTimes, images)
        .also { viewModels.put("${viewModels.keys().size}", it) }

    // Cleared after each test, so that no view model keeps working into the tests that follow.
    private val viewModels = ViewModelStore()

    // The Auth stand-in is shared by the tests that follow.
    @After
    fun restore() {
        // Clearing calls each view model's onCleared and cancels its viewModelScope, stopping work
        // it started.
        viewModels.clear()
        auth.signOut()
    }

    /**
     * Each poll first runs all queued main-looper tasks and then checks the condition, giving up
     * after 60 seconds.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * Creating the user also signs it in. The seeded document makes sure settings() finds data
     * even before the screen has saved anything.
     */
    private fun signIn(email: String): String = runBlocking {
        val uid = auth.createUserWithEmailAndPassword(email, "secret1").await().user!!.uid
        firestore.collection("userSettings").document(uid).set(mapOf("location" to "Leeds, UK")).await()
        uid
    }

    /**
     * data!! throws when the document does not exist, so call this only for a user that signIn has
     * set up.
     */
    private fun settings(uid: String): Map<String, Any?> = runBlocking { firestore.collection("userSettings").document(uid).get().await().data!! }

    @Suppress("UNCHECKED_CAST")
    private fun dashboard(uid: String) = settings(uid)["simpleDashboard"] as? Map<String, Any?> ?: emptyMap()

    @Test
    fun signsInLinksADisplayByCodeAndUnlinksIt() {
        // Starting signed out makes the screen show its "Sign in" button, whose tap only calls the
        // first lambda.
        auth.signOut()
        var signInAsked = false
        val devices = devicesViewModel()
        val clock = settingsViewModel()
        compose.setContent { LinkedDevicesScreen({ signInAsked = true }, {}, {}, devices, clock) }
        compose.onNodeWithText("Sign in").performClick()
        assert(signInAsked)

        // Signing in after both view models exist checks that they follow the auth change on their
        // own.
        val uid = signIn("linker@example.com")
        runBlocking { firestore.collection("linking_codes").document("123456").set(mapOf("deviceId" to "tv-7")).await() }
        // Typing before loading finishes could race the view model, so this waits for it to settle
        // signed in.
        waitFor { devices.state.value.isAuthenticated && !devices.state.value.isLoading }
        // Only digits are kept, at most six.
        compose.onNode(hasSetTextAction()).performTextInput("12-34 56 9")
        // From "12-34 56 9" the digits 1,2,3,4,5,6,9 are kept, and the cap at six drops the 9.
        assertEquals("123456", devices.state.value.linkingCode)
        compose.onNodeWithText("Link").performClick()
        // Linking shows up in the list as the device id from the code document, here "tv-7".
        waitFor { devices.state.value.devices.map { it.id } == listOf("tv-7") }
        runBlocking {
            assertEquals(uid, firestore.collection("device_links").document("tv-7").get().await().getString("userId"))
            // The code document is deleted once it has been used.
            assertFalse(firestore.collection("linking_codes").document("123456").get().await().exists())
        }
        // The user's settings also record the linked device.
        assertEquals("tv-7", settings(uid)["deviceId"])
        // Linking seeds the display's slideshow with the default length, inside its dashboard settings.
        assertEquals(30L, dashboard(uid)["slideshowDuration"])

        // With a display linked the tab shows its settings; the devices row lists it for unlinking.
        waitFor { !clock.state.value.isLoading }
        // Once a display is linked the screen shows its settings, so the Devices row has to be
        // scrolled into view.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Devices"))
        compose.onNodeWithText("Devices").performClick()
        compose.onNodeWithText("Display tv-7").assertExists()
        // The first Unlink only opens a confirmation dialog.
        compose.onNodeWithText("Unlink").performClick()
        compose.onNodeWithText("Unlink this display? It stops following your settings.").assertExists()
        // Index 1 is the dialog's confirm button; index 0 is the row's own Unlink.
        compose.onAllNodes(hasText("Unlink"))[1].performClick()
        waitFor { devices.state.value.devices.isEmpty() }
        runBlocking { assertFalse(firestore.collection("device_links").document("tv-7").get().await().exists()) }
        // With no devices left, the screen offers to link a new one.
        compose.onNodeWithText("Link a new device").assertExists()
    }

    /** Shows the settings screen on [first]; the returned state swaps in another view model, as reopening does. */
    private fun open(first: AdhanClockSettingsViewModel) = mutableStateOf(first).also { current ->
        compose.setContent { AdhanClockSettingsScreen({}, {}, current.value) }
        // Only the first view model's load is awaited here; after a swap the caller waits for the
        // new one itself.
        waitFor { !current.value.state.value.isLoading }
    }

    /**
     * Scrolls the single lazy list to the row with this text, composing it first; this fails if no
     * row has that text.
     */
    private fun scrollTo(text: String) = compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))

    @Test
    fun displaySettingsAreSavedAndShownAgain() {
        val uid = signIn("display@example.com")
        val screen = open(settingsViewModel())

        // The template and colour sheets hand the pick to these (picking in their sheets leaves a
        // sheet behind that slows the tests that follow).
        TemplateSelectionHandler(screen.value, mutableStateOf(true))("minimal")
        // The colour is handed in directly as a string and is expected back unchanged as
        // accentColor.
        AdhanClockSettingsHandler(screen.value, mutableStateOf(true), 1)("#3B82F6")
        scrollTo("Slideshow duration")
        compose.onNodeWithText("Slideshow duration").performClick()
        // This matches the slider only in its starting state: value 30 in the range 5..300 with 58
        // steps. SetProgress then moves it to 90.
        compose.onNode(hasProgressBarRangeInfo(androidx.compose.ui.semantics.ProgressBarRangeInfo(30f, 5f..300f, 58)))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(90f) }
        compose.onNodeWithText("Done").performClick()
        scrollTo("Smart fill")
        compose.onNode(isToggleable()).performClick()
        // Waits for all four keys, which assumes nothing else writes into simpleDashboard;
        // signIn's seed does not.
        waitFor { dashboard(uid).size == 4 }
        assertEquals(mapOf("templateId" to "minimal", "accentColor" to "#3B82F6", "slideshowDuration" to 90L, "enableSmartFill" to true),
            dashboard(uid).mapValues { (_, v) -> if (v is Int) v.toLong() else v })

        // Assigning a new view model recomposes the same screen on it, as reopening the screen
        // would.
        screen.value = settingsViewModel()
        waitFor { !screen.value.state.value.isLoading && screen.value.state.value.selectedTemplateId == "minimal" }
        scrollTo("Minimal")
        compose.onNodeWithText("Minimal").assertExists()
        // The saved 90 seconds is shown as "1m 30s".
        compose.onNodeWithText("1m 30s").assertExists()
        scrollTo("Smart fill")
        compose.onNode(isToggleable()).assertIsOn()
        assertEquals("#3B82F6", screen.value.state.value.accentColor)
    }

    /**
     * Matches the one toggleable node carrying this title, which is clicked to flip its switch.
     */
    private fun toggle(title: String) = compose.onNode(isToggleable() and hasText(title)).performClick()

    @Test
    fun adhanVoiceAndNightBrightnessAreSavedAndShownAgain() {
        val uid = signIn("night@example.com")
        runBlocking {
            // The seeded reciter's document id "makkah" becomes the reciter's id on the screen.
            firestore.collection("adhans").document("makkah").set(mapOf("name" to "Makkah", "regularPath" to "adhans/makkah.mp3", "fajrPath" to "adhans/makkah_fajr.mp3")).await()
        }
        val screen = open(settingsViewModel())
        // Reciters load from Firestore, so the picker cannot be used until at least one is listed.
        waitFor { screen.value.state.value.availableReciters.isNotEmpty() }

        compose.onNodeWithText("Adhan voice").performClick()
        compose.onNodeWithText("Makkah").performClick()
        waitFor { settings(uid)["selectedAdhan"] != null }
        // The saved selection holds the document id as "id" beside the document's own three
        // fields.
        assertEquals(mapOf("id" to "makkah", "name" to "Makkah", "regularPath" to "adhans/makkah.mp3", "fajrPath" to "adhans/makkah_fajr.mp3"), settings(uid)["selectedAdhan"])
        compose.onNodeWithText("Preview").performClick()
        // Preview only records which reciter is playing; the check goes through the view model's
        // preview state.
        assertEquals("makkah", screen.value.previewState.value.currentReciterId)
        // The preview player would keep the main looper busy for the tests that follow.
        screen.value.adhanAudioPreviewManager.player?.release()

        scrollTo("Dark mode")
        compose.onNodeWithText("Off").performClick()
        toggle("Dark mode")
        // Index 0 is taken in case more than one slider shares the 20-in-10..100 state; setting it
        // to 40 is read back as dimLevelPercent.
        compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(20f, 10f..100f)))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(40f) }
        compose.onNodeWithText("↓ Maghrib").performClick()
        compose.onNodeWithText("↑ Sunrise").performClick()
        // Waits for the last pick, the Sunrise restore trigger, before the other night fields are
        // read.
        waitFor { (dashboard(uid)["nightBrightness"] as? Map<*, *>)?.get("restoreTrigger").let { it is Map<*, *> && it["prayer"] == "Sunrise" } }
        val night = dashboard(uid)["nightBrightness"] as Map<*, *>
        assertEquals(true, night["enabled"])
        // Going through Number lets an Int or a Long stored value both compare to 40.
        assertEquals(40L, (night["dimLevelPercent"] as Number).toLong())
        assertEquals("Maghrib", (night["dimTrigger"] as Map<*, *>)["prayer"])

        screen.value = settingsViewModel()
        waitFor { !screen.value.state.value.isLoading && screen.value.state.value.nightBrightnessEnabled }
        // scrollTo fails unless the reopened screen's summary shows the saved 40%.
        scrollTo("Screen dims to 40% at night")
        assertEquals("makkah", screen.value.state.value.selectedAdhan?.id)
        assertEquals("Sunrise", screen.value.state.value.nightRestoreTrigger.prayer)
    }

    @Test
    fun backgroundImagesAreChosenUploadedAndDeleted() {
        val uid = signIn("images@example.com")
        // Three bytes are enough, since only the file's path and name are checked.
        val picture = File(context.cacheDir, "sunrise.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // An upload under default_backgrounds is what the view model lists as a default image.
        runBlocking { FirebaseStorage.getInstance().reference.child("default_backgrounds/sunrise.jpg").putFile(Uri.fromFile(picture)).await() }
        val screen = open(settingsViewModel())
        waitFor { screen.value.state.value.defaultImages.isNotEmpty() }

        scrollTo("Background images")
        compose.onNodeWithText("Background images").performClick()
        // Lets the image sheet finish composing before its row is looked up.
        compose.waitForIdle()
        compose.onNodeWithText("sunrise.jpg").performClick()
        // A chosen default image is saved as its Storage path with a leading slash.
        waitFor { dashboard(uid)["backgroundImages"] == listOf("/default_backgrounds/sunrise.jpg") }

        // The picker hands its Uri to the upload action.
        AdhanClockSettingsAction(screen.value, 6)(Uri.fromFile(picture))
        // Uploading adds the file to the user's own images as well as to the saved selection.
        waitFor { screen.value.state.value.userImages.size == 1 }
        val uploaded = screen.value.state.value.userImages.single()
        assert(uploaded.path.startsWith("user_images/$uid/original/"))
        // The selection now holds two images: the default one and the upload.
        waitFor { (dashboard(uid)["backgroundImages"] as List<*>).size == 2 }
        // There is only one "Delete" node on screen, for the single user image.
        compose.onNodeWithContentDescription("Delete").performClick()
        waitFor { screen.value.state.value.userImages.isEmpty() && dashboard(uid)["backgroundImages"] == listOf("/default_backgrounds/sunrise.jpg") }
        // Deleting also removes the file from Storage, leaving the user's folder empty.
        runBlocking { assert(FirebaseStorage.getInstance().reference.child("user_images/$uid/original").listAll().await().items.isEmpty()) }

        screen.value = settingsViewModel()
        waitFor { !screen.value.state.value.isLoading }
        // The reopened screen must show a count of one, for the default image left after the
        // upload was deleted.
        scrollTo("1 images")
    }

    @Test
    fun signingInLoadsTheAccountsImages() {
        val uid = signIn("reload@example.com")
        val picture = File(context.cacheDir, "own.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The file goes straight into the account's folder, so it exists before any view model
        // loads.
        runBlocking { FirebaseStorage.getInstance().reference.child("user_images/$uid/original/own.jpg").putFile(Uri.fromFile(picture)).await() }
        auth.signOut()
        val clock = settingsViewModel()
        waitFor { !clock.uiState.value.isLoading }
        // Built while signed out, the view model finishes loading with no user images.
        assert(clock.uiState.value.userImages.isEmpty())
        runBlocking { auth.signInWithEmailAndPassword("reload@example.com", "secret1").await() }
        // Signing back in must make the same view model load the account's images by name.
        waitFor { clock.uiState.value.userImages.map { it.name } == listOf("own.jpg") }
    }

    @Test
    fun locationAndCalculationOverridesAreSavedAndShownAgain() {
        // This is the only test in the class that calls LocalServers.start(), before the location
        // search it uses below.
        LocalServers.start()
        val uid = signIn("override@example.com")
        val screen = open(settingsViewModel())

        scrollTo("Adhan settings")
        compose.onNodeWithText("Adhan settings").performClick()
        toggle("Use another location")
        // Turning the override on shows the device-location option.
        compose.onNodeWithText("Use device location").assertExists()
        // The device's fix reaches the same action the location client's success listener calls.
        AdhanClockSettingsAction(screen.value, 15)(android.location.Location("gps").apply { latitude = 53.8; longitude = -1.55 })
        // The fix is saved as coordinates under the names lat and lon, with exactly the values
        // given.
        waitFor { (settings(uid)["adhanClockLocation"] as? Map<*, *>)?.get("coordinates") == mapOf("lat" to 53.8, "lon" to -1.55) }
        // The detecting flag is cleared once the fix has arrived.
        assertFalse(screen.value.state.value.isDetectingLocation)
        compose.onNode(hasSetTextAction()).performTextInput("Lisbon")
        // Search results arrive later, so the list is waited for before a result is tapped.
        waitFor { screen.value.state.value.locationSearchResults.isNotEmpty() }
        compose.onNodeWithText("Lisbon, Portugal").performClick()
        toggle("Use another calculation method")
        compose.onNodeWithText("Muslim World League").performClick()
        // toString makes a stored Long 3 and an Int 3 compare alike; the second check waits for
        // the location write as well.
        waitFor { (settings(uid)["adhanClockCalculationMethod"] as? Map<*, *>)?.get("method").toString() == "3" && settings(uid)["adhanClockLocation"] != null }
        assertEquals(true, (settings(uid)["adhanClockCalculationMethod"] as Map<*, *>)["enabled"])
        val location = settings(uid)["adhanClockLocation"] as Map<*, *>
        // Only the place name is stored, not the full label shown in the results.
        assertEquals("Lisbon", location["location"])
        // The Lisbon latitude is checked to within 0.1 of 38.7.
        assertEquals(38.7, ((location["coordinates"] as Map<*, *>)["lat"] as Number).toDouble(), 0.1)

        screen.value = settingsViewModel()
        waitFor { screen.value.state.value.overrideLocationName == "Lisbon" && screen.value.state.value.overrideCalculationMethod == 3 }
        compose.onNodeWithText("Adhan settings").performClick()
        // The reopened screen shows the saved override as the name followed by a parenthesised
        // detail.
        compose.onNodeWithText("Lisbon (", substring = true).assertExists()
    }
}
