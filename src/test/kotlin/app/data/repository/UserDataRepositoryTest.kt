/*
 * Tests how the user-data repository syncs the local Room database and a preferences store with
 * the signed-in user's Firestore document. The repository helper builds one "device" per store
 * file, optionally over another database, so two repositories can share one account. One test
 * pushes dhikr settings and a session, then pulls them into a second repository. The other records
 * data while signed out, checks that it goes up once an account exists, and pulls it into a fresh
 * database.
 */
package app.data.repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.remote.DebouncedFirebaseWriter
import app.data.remote.FirestoreService
import app.domain.model.DhikrSoundType
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.data.local.entity.MemorizationEntity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dto.AladhanApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserDataRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val json = Json { ignoreUnknownKeys = true }
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    private val auth = FirebaseAuth.getInstance()
    private val firestore = FirebaseFirestore.getInstance()
    private val service = FirestoreService(firestore, auth, json, DebouncedFirebaseWriter(firestore))

    /**
     * Each file name gives its own DataStore, standing for a separate device; by default the
     * test's shared database is used.
     */
    private fun repository(file: String, db: BraverixDatabase = this.db): UserDataRepository {
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "$file.preferences_pb") }
        // The prayer-times service is a proxy that throws on any call, so nothing here reaches
        // that network.
        val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AladhanApi::class.java)) { _, _, _ -> error("offline") } as AladhanApi
        return UserDataRepository(service, db.goalDao(), db.memorizationDao(), db.dhikrDao(), store, auth, json,
            SettingsRepository(store, json), PrayerTimesRepository(api, db.prayerTimesDao(), store, json))
    }

    @Test
    fun dhikrSettingsAndSessionsReachTheAccountAndComeBackOnAnotherPhone() = runBlocking {
        auth.createUserWithEmailAndPassword("hana@example.org", "secret1")
        val phone = repository("phone")
        // Starts from the current settings and changes three fields, leaving the rest as stored.
        phone.updateDhikrSettings(phone.dhikrSettings.first().copy(soundEnabled = false, soundType = DhikrSoundType.BEEP, dailyGoal = 33))
        // Saves a session marked completed; the test expects its stored totalCount to be 33.
        phone.saveDhikrProgress("subhanallah", 33, 40, true).getOrThrow()
        assertEquals(listOf(33), db.memorizationDao().getAllDhikrSessions().map { it.totalCount })

        // A second store over the same database, so only the remote pull can supply these
        // settings.
        val other = repository("other")
        other.pullRemoteData().getOrThrow()
        val settings = other.dhikrSettings.first()
        // The three changed settings come back from the account document.
        assertEquals(Triple(false, DhikrSoundType.BEEP, 33), Triple(settings.soundEnabled, settings.soundType, settings.dailyGoal))
    }

    @Test
    fun whatThePhoneKeptWhileSignedOutGoesUpAtSignIn() = runBlocking {
        // No user is signed in while the phone records its data.
        auth.signOut()
        val phone = repository("kept")
        db.goalDao().upsertMemorization(MemorizationEntity("2:255", true))
        // The session is kept locally while there is no account.
        phone.saveDhikrProgress("tasbih", 10, 20, false).getOrThrow()

        auth.createUserWithEmailAndPassword("yusuf@example.org", "secret1")
        // syncPendingChanges sends what was kept before sign-in to the new user's document.
        phone.syncPendingChanges().getOrThrow()
        // Reads the dhikr_sessions subcollection of the new user's document straight from the
        // task's result.
        val sessions = service.userDocument(auth.currentUser!!.uid).collection("dhikr_sessions").get().result.documents
        assertEquals(listOf("tasbih"), sessions.map { it.getString("dhikrId") })

        // A new empty database stands for a fresh install on the same account.
        val otherDb = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
        repository("other2", otherDb).pullRemoteData().getOrThrow()
        // The memorized verse recorded before sign-in arrives through the pull.
        assertEquals(listOf("2:255"), otherDb.goalDao().getMemorizedVerses().map { it.verseKey })
    }
}
