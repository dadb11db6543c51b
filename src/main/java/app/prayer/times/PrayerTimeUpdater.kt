/*
 * Sets a new location. It saves the location to the preferences store first, then puts it in the
 * UI state and forces a fetch of prayer times for it, using the method currently held in the UI
 * state.
 */
package app.prayer.times

import app.data.repository.SaveLocationAction
import app.domain.model.LocationData
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.flow.update

class PrayerTimeUpdater(
    private val viewModel: PrayerTimesViewModel,
    private val prayerTime: LocationData
) {
    suspend fun update() {
        val repository = viewModel.repository
        repository.dataStore.edit(SaveLocationAction(repository, prayerTime, null) as suspend (MutablePreferences) -> Unit)
        with(viewModel._uiState) { update { state ->
            state.copy(location = prayerTime)
        }
        }
        viewModel.fetchPrayerTimes(prayerTime, viewModel.uiState.value.calculationMethod, forceRefresh = true)
    }
}
