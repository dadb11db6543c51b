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
        repository.dataStore.edit(SaveCalculationMethodAction(location))
        with(viewModel._uiState) { update { state ->
            state.copy(calculationMethod = location, showCalculationMethodDialog = false)
        }
        }
        // With no location yet, only the saved method and state change. A fetch is forced because
        // times cached for the old method no longer apply.
        val currentLocation = viewModel.uiState.value.location
        if (currentLocation != null) {
            viewModel.fetchPrayerTimes(currentLocation, location, forceRefresh = true)
        }
    }
}
