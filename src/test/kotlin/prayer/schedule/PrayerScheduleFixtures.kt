package prayer.schedule

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.data.repository.PrayerTimesRepository
import app.domain.model.Coordinates
import app.domain.model.LocationData
import app.domain.model.TunedTimes
import com.braverix.app.data.local.BraverixDatabase
import dto.AladhanApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import prefs.appDataStore
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

val mecca = LocationData(Coordinates(21.42, 39.83), "Mecca")

/** The repository as the app's component builds it, on the local prayer-times server, with a fresh store. */
fun prayerTimesRepository(context: Context, db: BraverixDatabase, location: LocationData?, offsets: TunedTimes = TunedTimes()): PrayerTimesRepository {
    localserver.LocalServers.start()
    val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }
    val api = Retrofit.Builder().baseUrl(app.config.ServiceUrls.of("https://api.aladhan.com/v1/")).client(OkHttpClient())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(AladhanApi::class.java)
    val repository = PrayerTimesRepository(api, db.prayerTimesDao(), context.appDataStore, json)
    runBlocking {
        context.appDataStore.edit { it.clear(); it[PrayerTimesRepository.tunedTimesKey] = json.encodeToString(offsets) }
        location?.let { repository.saveLocation(it) }
    }
    return repository
}

/** Moves the default time zone to where it is now shortly after midnight, so all of today's prayers lie ahead. */
fun justAfterMidnight(): TimeZone {
    val saved = TimeZone.getDefault()
    val utcHour = LocalTime.now(ZoneOffset.UTC).hour
    TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(if (utcHour <= 12) -utcHour else 24 - utcHour)))
    return saved
}

/** Runs the main looper until [condition] holds, for work that hops between threads. */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
