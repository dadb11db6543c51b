/*
 * Copies values from two combined settings flows into the view model's UI state. The branch number
 * must match the shape of the emitted value, or the cast throws. Calculation settings also start a
 * non-forced fetch for the stored location, plus a separately launched fetch-and-cache whose
 * failures, other than cancellation, are dropped. Mosque settings decide whether times come from a
 * mosque or from the location.
 */
package app.prayer.times

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.domain.model.LocationData
import app.domain.model.PrayerCalculationMethod
import app.domain.model.SelectedMosqueSnapshot
import app.domain.model.TunedTimes
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Branch 0 collects the mosque settings (Pair), any other branch the calculation settings (Triple).
class PrayerSettingsCollector(
    private val viewModel: PrayerTimesViewModel,
    private val branch: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            updateMosqueSettings(value as Pair<Boolean, String?>)
        }
        else -> {
        val (method, tuned, location) = value as Triple<PrayerCalculationMethod, TunedTimes, LocationData?>
        viewModel._uiState.update { it.copy(location = location, calculationMethod = method, tunedTimes = tuned) }
        if (location != null) {
            viewModel.fetchPrayerTimes(location, method, forceRefresh = false)
            // Launching in the view model scope lets emit return without waiting for the cache
            // fetch.
            viewModel.viewModelScope.launch {
                try {
                    viewModel.repository.fetchAndCacheLocationTimes(location, method)
                } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { }
            }
        }
        }
        }
    }
    private suspend fun updateMosqueSettings(settings: Pair<Boolean, String?>) {
        val (useMosqueTimesForApp, selectedMosqueId) = settings
        // Mosque times count as in use only when the flag is set and an id is present. A set flag
        // with no id falls back to the location.
        val useMosque = useMosqueTimesForApp && selectedMosqueId != null
        val selectedMosque: SelectedMosqueSnapshot? = if (selectedMosqueId != null) {
            viewModel.settingsRepository.getMosqueSnapshot()
        } else null
        val source = if (useMosque) CalculationMode.MOSQUE else CalculationMode.LOCATION
        // Prefers the display name, then the plain name. It is null when mosque times are off or
        // no snapshot was returned.
        val mosqueName = if (useMosque) selectedMosque?.displayName ?: selectedMosque?.name else null
        Log.d("PrayerTimesViewModel", "Mosque settings updated: useMosqueTimes=$useMosque, source=$source, mosqueName=$mosqueName")
        viewModel._uiState.update { it.copy(useMosqueTimesForApp = useMosqueTimesForApp, selectedMosque = selectedMosque, source = source, mosqueName = mosqueName) }
    }
}
