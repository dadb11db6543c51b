/*
 * Applies new tuned times. It saves them to the preferences store, then puts them in the UI state
 * and closes the tuning dialog. When raw prayer times are already loaded, it rebuilds the
 * displayed prayer list and its countdown from them.
 */
package app.prayer.times

import app.data.repository.SaveTunedTimesAction
import app.domain.model.TunedTimes
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.flow.update

class PrayerProfileUpdater(
    private val viewModel: PrayerTimesViewModel,
    private val prayer: TunedTimes
) {
    suspend fun update() {
        val repository = viewModel.repository
        repository.dataStore.edit(SaveTunedTimesAction(repository, prayer, null) as suspend (MutablePreferences) -> Unit)
        with(viewModel._uiState) { update { state ->
            state.copy(tunedTimes = prayer, showTunedTimesDialog = false)
        }
        }
        // Without loaded prayer times, only the saved value and the dialog state change.
        val times = viewModel.uiState.value.prayerTimes ?: return
        val prayers = repository.buildPrayerList(times, prayer)
        val nextPrayer = prayers.find { it.isNext }
        with(viewModel._uiState) { update { state ->
            state.copy(processedPrayerTimes = prayers, countdown = if (nextPrayer != null) repository.buildCountdown(nextPrayer) else null)
        }
        }
    }
}
