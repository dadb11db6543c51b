package com.braverix.app.ui.prayer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import app.data.repository.SettingsRepository
import app.data.repository.PrayerTimesRepository
import app.domain.model.LocationData
import app.domain.model.PrayerCalculationMethod
import app.domain.model.TunedTimes
import app.prayer.times.CalculationMode
import app.prayer.times.FetchCurrentLocationCoroutine
import app.prayer.times.LoadPrayerTimesCoroutine
import com.braverix.app.prayer.times.LocationOverrideUpdater
import app.prayer.times.LocationUpdater
import com.braverix.app.prayer.times.PermissionWatcher
import app.prayer.times.PrayerProfileUpdater
import app.prayer.times.PrayerTimeUpdater
import com.braverix.app.prayer.times.PrayerTimesEvent
import app.prayer.times.PrayerTimesStarter
import app.prayer.times.PrayerTimesUiState
import app.prayer.times.SettingsObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PrayerTimesViewModel @Inject constructor(
    private val repository: PrayerTimesRepository,
    private val settingsRepository: SettingsRepository,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val context: Context
) : ViewModel() {

    private var refreshJob: Job? = null

    /**
     * The arguments are positional, so their order must match PrayerTimesUiState. The initial
     * state is loading, with the MUSLIM_WORLD_LEAGUE method, default TunedTimes,
     * CalculationMode.LOCATION and every flag false.
     */
    private val _uiState = MutableStateFlow(
        PrayerTimesUiState(
            true, null, null, emptyList(), emptyList(), null, null,
            PrayerCalculationMethod.MUSLIM_WORLD_LEAGUE, TunedTimes(),
            false, false, false, false, CalculationMode.LOCATION, null, null, false, false, false
        )
    )
    val uiState: StateFlow<PrayerTimesUiState> = _uiState.asStateFlow()

    /**
     * These three coroutines are only launched here. The permission check below runs
     * synchronously, without waiting for them.
     */
    init {
        viewModelScope.launch {
            SettingsObserver(this@PrayerTimesViewModel)
        }

        viewModelScope.launch {
            PrayerTimesStarter(this@PrayerTimesViewModel)
        }

        viewModelScope.launch {
            PermissionWatcher(this@PrayerTimesViewModel)
        }

        // Only ACCESS_FINE_LOCATION is checked, so a coarse-only grant counts as not granted.
        val hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED

        // This must be set before refreshPrayerTimes(), whose guard reads this flag.
        _uiState.update { it.copy(locationPermissionGranted = hasPermission) }

        // This fetches only when no location is held yet.
        if (hasPermission && _uiState.value.location == null) {
            refreshPrayerTimes()
        }
    }

    fun refreshPrayerTimes() {
        // Without permission, nothing is fetched and no error is set.
        if (!_uiState.value.locationPermissionGranted) {
            return
        }
        viewModelScope.launch {
            FetchCurrentLocationCoroutine(this@PrayerTimesViewModel)
        }
    }

    /**
     * Each call starts its own coroutine in viewModelScope.
     */
    fun fetchPrayerTimes(location: LocationData, method: PrayerCalculationMethod, useCache: Boolean) {
        viewModelScope.launch {
            LoadPrayerTimesCoroutine(this@PrayerTimesViewModel, location, method, useCache)
        }
    }

    fun onEvent(event: PrayerTimesEvent) {
        when (event) {
            is PrayerTimesEvent.SetManualLocation -> {
                viewModelScope.launch {
                    PrayerTimeUpdater(this@PrayerTimesViewModel, event.location)
                }
            }
            is PrayerTimesEvent.SetCalculationMethod -> {
                viewModelScope.launch {
                    LocationUpdater(this@PrayerTimesViewModel, event.method)
                }
            }
            is PrayerTimesEvent.SetTunedTimes -> {
                viewModelScope.launch {
                    PrayerProfileUpdater(this@PrayerTimesViewModel, event.tunedTimes)
                }
            }
            // CheckLocation goes through the same permission guard.
            PrayerTimesEvent.CheckLocation -> refreshPrayerTimes()
            PrayerTimesEvent.Refresh -> {
                // Refresh reuses the current location and method and allows the cache. It does
                // nothing while location is null.
                _uiState.value.location?.let {
                    fetchPrayerTimes(it, _uiState.value.calculationMethod, useCache = true)
                }
            }
            PrayerTimesEvent.ShowCalculationMethodDialog ->
                _uiState.update { it.copy(showCalculationMethodDialog = true) }
            PrayerTimesEvent.HideCalculationMethodDialog ->
                _uiState.update { it.copy(showCalculationMethodDialog = false) }
            PrayerTimesEvent.ShowTunedTimesDialog ->
                _uiState.update { it.copy(showTunedTimesDialog = true) }
            PrayerTimesEvent.HideTunedTimesDialog ->
                _uiState.update { it.copy(showTunedTimesDialog = false) }
            PrayerTimesEvent.ClearError ->
                _uiState.update { it.copy(error = null) }
            PrayerTimesEvent.StartUpdating ->
                _uiState.update { it.copy(isUpdating = true) }
            PrayerTimesEvent.StopUpdating ->
                _uiState.update { it.copy(isUpdating = false) }
            PrayerTimesEvent.None -> {}
            is PrayerTimesEvent.SetLocationOverride -> {
                // The toggle and isUpdating = false are written before the updater coroutine runs,
                // so the UI reflects the change immediately.
                _uiState.update { it.copy(useLocationOverride = event.enabled, isUpdating = false) }
                viewModelScope.launch {
                    LocationOverrideUpdater(this@PrayerTimesViewModel, event.enabled)
                }
                android.util.Log.d("PrayerTimesViewModel", "Location override set to: ${event.enabled}")
            }
        }
    }

    fun onPermissionResult(granted: Boolean) {
        // The result is recorded first so the guard in refreshPrayerTimes() sees it.
        _uiState.update { it.copy(locationPermissionGranted = granted) }
        if (granted) {
            refreshPrayerTimes()
        }
    }

    override fun onCleared() {
        // Coroutines launched in viewModelScope are cancelled on clear anyway. This also cancels
        // refreshJob when it is set.
        refreshJob?.cancel()
    }
}
