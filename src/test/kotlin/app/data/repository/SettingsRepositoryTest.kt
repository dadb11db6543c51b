/*
 * Tests the settings repository over a file-backed preferences DataStore and the default Json. One
 * test feeds a remote map with "quran" and "mosque" sections, then reads the values back through
 * getSettings and the mosque flows. The other saves a selected-mosque snapshot and then clears it.
 */
package app.data.repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.domain.model.SelectedMosqueSnapshot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val repository = SettingsRepository(PreferenceDataStoreFactory.create { File(context.filesDir, "settings.preferences_pb") }, Json)

    @Test
    fun remoteQuranAndMosqueSectionsReachTheStoredSettings() = runBlocking {
        // The map mirrors a remote document: nested maps, ids as strings and flags as Booleans.
        repository.syncSettingsFromFirebase(mapOf(
            "quran" to mapOf("displayMode" to "arabic-only", "selectedTranslation" to "20", "showTransliteration" to true,
                "mode" to "memorization", "autoMushafForArabic" to true, "isTajweedEnabled" to false),
            "mosque" to mapOf("selectedMosqueId" to "m1", "preferences" to mapOf("useMosqueTimesForApp" to true, "subscribeToNews" to true))))
        val settings = repository.getSettings()
        // The remote "mode" value "memorization" turns into isMemorizationMode true; the other
        // three values carry over as given.
        assertEquals(listOf("arabic-only", "20", true, true), listOf(settings.displayMode, settings.selectedTranslation, settings.showTransliteration, settings.isMemorizationMode))
        // The mosque id and both nested preference flags each surface on their own flow.
        assertEquals(listOf("m1", true, true), listOf(repository.selectedMosqueId.first(), repository.useMosqueTimesForApp.first(), repository.subscribeToNews.first()))
    }

    @Test
    fun savingAMosqueStoresItsSnapshotAndClearingRemovesBoth() = runBlocking {
        repository.saveSelectedMosque(SelectedMosqueSnapshot("m2", "Central"))
        // Saving the snapshot also sets the selected mosque id from it.
        assertEquals("Central" to "m2", repository.getMosqueSnapshot()?.name to repository.selectedMosqueId.first())
        // Passing null clears both the snapshot and the id.
        repository.saveSelectedMosque(null)
        assertNull(repository.getMosqueSnapshot())
        assertNull(repository.selectedMosqueId.first())
    }
}
