/*
 * Exercises the prayer-times repository against an in-memory Room database, a file-backed
 * preferences DataStore and an in-process fake of the web service. The fake logs each request as
 * date, latitude, longitude and method id, then decodes a fixed JSON reply, so its log shows which
 * fetches reached the service and which were answered from the Room cache. One test covers caching
 * by place and date and the fallback when the service fails. The other feeds a remote settings map
 * in and reads the method, the tuned offsets and the location back through the repository's flows.
 */
package app.data.repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.domain.model.Coordinates
import app.domain.model.LocationData
import app.domain.model.PrayerCalculationMethod
import app.prayer.dto.PrayerTimesResponse
import com.braverix.app.data.local.BraverixDatabase
import dto.AladhanApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PrayerTimesRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The fixed reply's nested objects are decoded with this instance; keys the DTOs lack are
     * skipped instead of failing.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()
    private val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "test.preferences_pb") }

    /** Answers from the service's JSON shape, or fails when offline. */
    private class FakeApi(private val json: Json) : AladhanApi {
        /**
         * One entry per request that reaches the fake; a fetch answered from the cache adds
         * nothing.
         */
        val calls = mutableListOf<String>()
        /**
         * When set, every call throws an IOException like a failed host lookup.
         */
        var offline = false
        override suspend fun getPrayerTimes(date: String, latitude: Double, longitude: Double, method: Int, latitudeAdjustmentMethod: Int, tune: String?): PrayerTimesResponse {
            calls += "$date $latitude $longitude $method"
            // The request is logged before this throw, so offline attempts still appear in calls.
            if (offline) throw IOException("Unable to resolve host")
            val month = """{"number":9,"en":"Ramadan","ar":"رمضان"}"""
            // Fajr carries a trailing "(+03)" suffix that the repository is expected to strip; the
            // gregorian date echoes the requested date and the hijri day is "20".
            return json.decodeFromString(
                """{"code":200,"data":{"timings":{"Fajr":"04:10 (+03)","Sunrise":"05:40","Dhuhr":"12:20","Asr":"15:45","Maghrib":"18:55","Isha":"20:25"},
                "date":{"readable":"1 Mar","timestamp":"1","gregorian":{"date":"$date","format":"DD-MM-YYYY","day":"01","weekday":{"en":"Friday"},"month":{"number":3,"en":"March"},"year":"2024"},
                "hijri":{"date":"20-08-1445","day":"20","weekday":{"en":"Al Juma'a"},"month":$month,"year":"1445","designation":{"abbreviated":"AH","expanded":"Anno Hegirae"}}}}}"""
            )
        }
    }

    @Test
    fun timesAreCachedPerPlaceAndDateAndServedFromTheCacheWhenOffline() = runBlocking {
        val api = FakeApi(json)
        val repository = PrayerTimesRepository(api, db.prayerTimesDao(), dataStore, json)
        val mecca = LocationData(Coordinates(21.42, 39.82), "Mecca")
        val date = LocalDate.of(2024, 3, 1)

        // The first Mecca fetch goes to the fake; getOrThrow fails the test if the Result is a
        // failure.
        val first = repository.fetchPrayerTimes(mecca, date, PrayerCalculationMethod.MUSLIM_WORLD_LEAGUE).getOrThrow()
        // The parsed Fajr time loses its suffix, and the hijri day string "20" becomes the number
        // 20.
        assertEquals("04:10" to 20, first.fajr to first.hijriDate?.day)
        // Same place, date and method again: expected from the cache, adding no call.
        repository.fetchPrayerTimes(mecca, date, PrayerCalculationMethod.MUSLIM_WORLD_LEAGUE)
        // Other coordinates with no city make a separate cache key, so this one reaches the fake.
        repository.fetchPrayerTimes(LocationData(Coordinates(52.37, 4.9)), date, PrayerCalculationMethod.MUSLIM_WORLD_LEAGUE)
        // Two calls, not three: the repeated Mecca fetch never left the cache, and
        // MUSLIM_WORLD_LEAGUE goes out as method id 3.
        assertEquals(listOf("01-03-2024 21.42 39.82 3", "01-03-2024 52.37 4.9 3"), api.calls)

        api.offline = true
        // forceRefresh tries the service, which now throws, yet the cached Fajr time is returned
        // instead of a failure.
        assertEquals("04:10", repository.fetchPrayerTimes(mecca, date, PrayerCalculationMethod.MUSLIM_WORLD_LEAGUE, forceRefresh = true).getOrThrow().fajr)
        // The next day has no cached row, so the offline error surfaces as a failed Result.
        assertTrue(repository.fetchPrayerTimes(mecca, date.plusDays(1), PrayerCalculationMethod.MUSLIM_WORLD_LEAGUE).isFailure)
    }

    @Test
    fun remotePrayerSettingsAreStoredAndReadBackThroughTheFlows() = runBlocking {
        val repository = PrayerTimesRepository(FakeApi(json), db.prayerTimesDao(), dataStore, json)
        // Values come in the loose types of a remote document: the method as a Long, offsets as
        // Ints, latitude as the Int 21 and longitude as a Double.
        repository.syncFirebaseSettings(mapOf("calculationMethod" to 4L, "tunedTimes" to mapOf("Fajr" to 2, "Isha" to -3),
            "coordinates" to mapOf("lat" to 21, "lon" to 39.8), "location" to "Mecca"))
        // The Long 4 selects the method whose id is 4.
        assertEquals(PrayerCalculationMethod.fromId(4), repository.settingsFlow.first())
        assertEquals(2 to -3, repository.tunedTimesFlow.first().let { it.fajr to it.isha })
        // The Int latitude 21 is read back as 21.0, and the city is kept with the coordinates.
        assertEquals(LocationData(Coordinates(21.0, 39.8), "Mecca"), repository.locationFlow.first())

        // saveLocation overwrites the synced location in the same store, and the flow emits the
        // new city.
        repository.saveLocation(LocationData(Coordinates(1.0, 2.0), "Elsewhere"))
        assertEquals("Elsewhere", repository.locationFlow.first()?.city)
    }
}
