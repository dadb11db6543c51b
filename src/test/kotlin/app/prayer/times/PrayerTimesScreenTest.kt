package app.prayer.times

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.repository.PrayerTimesRepository
import app.data.repository.SettingsRepository
import app.domain.model.PrayerCalculationMethod
import app.domain.model.PrayerName
import app.domain.model.SelectedMosqueSnapshot
import app.ui.settings.PrayerTimesScreen
import com.braverix.app.data.local.BraverixDatabase
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import com.google.android.gms.location.LocationServices
import dto.AladhanApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.appDataStore
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Builds the view model as the app's component does, on the local prayer-times server. */
fun prayerTimesViewModel(context: Context, db: BraverixDatabase): PrayerTimesViewModel {
    localserver.LocalServers.start()
    // The app's one preferences store outlives a test; each starts from none saved.
    runBlocking { context.appDataStore.edit { it.clear() } }
    val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }
    val api = Retrofit.Builder().baseUrl(app.config.ServiceUrls.of("https://api.aladhan.com/v1/")).client(OkHttpClient())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(AladhanApi::class.java)
    return PrayerTimesViewModel(
        PrayerTimesRepository(api, db.prayerTimesDao(), context.appDataStore, json),
        SettingsRepository(context.appDataStore, json),
        LocationServices.getFusedLocationProviderClient(context),
        context
    )
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PrayerTimesScreenTest {
    @get:Rule val rule = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, BraverixDatabase::class.java).build()

    private fun fajr(vm: PrayerTimesViewModel) = vm.state.value.processedPrayerTimes.firstOrNull { it.name == PrayerName.FAJR }?.time

    /** Robolectric runs the main looper only while the rule idles, so the waits idle it in turn. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            rule.waitForIdle()
        }
    }

    @Test
    fun manualCityMethodOffsetAndMosqueMode() {
        val vm = prayerTimesViewModel(context, db)
        rule.setContent { PrayerTimesScreen(onBack = {}, viewModel = vm) }

        // Device location off, then the city picked by hand: its times are computed and counted down to.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Location not set").performClick()
        rule.onNodeWithText("Cairo").performClick()
        await { vm.state.value.countdown != null }
        val mwl = fajr(vm)
        rule.onNodeWithText("Cairo", substring = true).assertExists()
        rule.onNodeWithText(vm.state.value.countdown!!.nextPrayerName.displayName + " in", substring = true).assertExists()
        // Reopened, the picker lists the city that is set, and picking it again closes it.
        rule.onNodeWithText("Cairo", substring = true).performClick()
        rule.onNodeWithText("Egypt").performClick()

        // Another method gives another Fajr.
        rule.onNodeWithText("Muslim World League").performClick()
        rule.onNodeWithText(PrayerCalculationMethod.EGYPTIAN.displayName).performClick()
        await { fajr(vm) != mwl }
        assertEquals(PrayerCalculationMethod.EGYPTIAN, vm.state.value.calculationMethod)
        val egyptian = fajr(vm)

        // Fajr's offset moves it by a minute.
        rule.onAllNodesWithContentDescription("Increase")[0].performClick()
        await { fajr(vm) != egyptian }
        assertEquals(1, vm.state.value.tunedTimes.fajr)

        // The saved mosque, chosen for the app's times, becomes the source.
        runBlocking {
            SettingsRepository(context.appDataStore, Json).saveSelectedMosque(SelectedMosqueSnapshot("m1", "Al-Azhar"))
            context.appDataStore.edit { it[SettingsRepository.useMosqueTimesAppKey] = true }
        }
        await { vm.state.value.source == CalculationMode.MOSQUE }
        rule.onNodeWithText("Al-Azhar").assertExists()
    }
}

