/*
 * Loads the main prayer times and raises the loading flag while they are fetched. On success it
 * stores the raw times, the processed list with tuned offsets applied and a countdown to the next
 * prayer in a single state update, then restarts the ticker. On failure it maps the exception
 * message to one of three user-facing texts and clears the loading flag.
 */
package app.prayer.times

import app.domain.model.LocationData
import app.domain.model.PrayerCalculationMethod
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Load prayer times from repository.
 * Delegates prayer list building and countdown creation to repository.
 */
internal suspend fun PrayerTimesViewModel.loadPrayerTimes(
    location:          LocationData,
    calculationMethod: PrayerCalculationMethod,
    forceRefresh:      Boolean = false
) {
    // The old error is cleared here so that a stale message does not stay on screen during the
    // retry.
    _uiState.update { it.copy(isLoading = true, error = null) }

    repository.fetchPrayerTimes(location, method = calculationMethod, forceRefresh = forceRefresh)
        .onSuccess { prayerTimes ->
            val processed = repository.buildPrayerList(prayerTimes, _uiState.value.tunedTimes)
            val next      = processed.firstOrNull { it.isNext }
            // If no processed entry is marked isNext, the countdown stays null.
            val countdown = next?.let { repository.buildCountdown(it) }

            _uiState.update {
                it.copy(
                    isLoading            = false,
                    prayerTimes          = prayerTimes,
                    processedPrayerTimes = processed,
                    countdown            = countdown
                )
            }

            // The previous ticker is cancelled before a new one is launched, so each successful
            // load leaves exactly one ticker running.
            refreshJob?.cancel()
            refreshJob = viewModelScope.launch { startCountdownTicker() }
        }
        .onFailure { e ->
            val errorMessage = when {
                e.message?.contains("Unable to resolve host") == true ->
                    "Unable to load prayer times. Please check your internet connection."
                e.message?.contains("No address associated") == true ->
                    "Unable to load prayer times. Please check your internet connection."
                e.message?.contains("network") == true ->
                    "Unable to load prayer times. Please check your internet connection."
                e.message?.contains("timeout") == true ->
                    "Unable to load prayer times. Please check your internet connection."
                e.message?.contains("API") == true ->
                    "Unable to load prayer times. Please try again later."
                e.message?.contains("aladhan") == true ->
                    "Unable to load prayer times. Please try again later."
                else ->
                    "Unable to load prayer times. Please try again."
            }
            _uiState.update {
                it.copy(isLoading = false, error = errorMessage)
            }
        }
}
