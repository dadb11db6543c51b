package app.prayer.times

import app.data.repository.SaveCalculationMethodAction
import app.domain.model.PrayerCalculationMethod
import androidx.datastore.preferences.core.edit
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.flow.update

class LocationUpdater(
    private val viewModel: PrayerTimesViewModel,
    private val location: PrayerCalculationMethod
) {
    suspend fun update() {
        val repository = viewModel.repository
        with(viewModel._uiState) { update { state ->
            state.copy(calculationMethod = location, showCalculationMethodDialog = false)
        }
        }
        // With no location yet, only the saved method and state change. A fetch is forced because
        // times cached for the old method no longer apply. It ends before the method is saved: the
        // settings collector then reloads from a cache that already holds the new method's times.
        val currentLocation = viewModel.uiState.value.location
        if (currentLocation != null) {
            viewModel.loadPrayerTimes(currentLocation, location, forceRefresh = true)
        }
        repository.dataStore.edit(SaveCalculationMethodAction(location))
    }
}
