package app.prayers.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun PrayerTimesLoader(
    cityName: String,
    statsState: MutableState<PrayerListModel>,
    dayState: MutableState<DailyEntry>,
    loadingState: MutableState<Boolean>
) {
    // Suspends before any state is written, so nothing changes during the first 300 ms.
    delay(300)
    
    val statsVal = PrayerListModel()
    statsState.value = statsVal
    
    // Fixed placeholder times, not computed for a location
    val mockedTimes = mapOf(
        "fajr" to PrayerEntry(name = "Fajr", time = "05:30", completed = false, null),
        "dhuhr" to PrayerEntry(name = "Dhuhr", time = "12:15", completed = false, null),
        "asr" to PrayerEntry(name = "Asr", time = "15:30", completed = false, null),
        "maghrib" to PrayerEntry(name = "Maghrib", time = "18:15", completed = false, null),
        "isha" to PrayerEntry(name = "Isha", time = "19:45", completed = false, null)
    )
    
    dayState.value = DailyEntry(
        date = cityName,
        prayerTimes = mockedTimes,
        0,
        0
    )
    // Cleared last, so the UI leaves the loading view only after stats and the day are already
    // set.
    loadingState.value = false
}
