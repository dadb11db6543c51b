/*
 * Drives the prayer-times screen from one MutableStateFlow. Creation starts the settings observer
 * and PrayerTimesStarter, records whether fine location is granted, and fetches the device
 * location if none is set. UI events go through onEvent, which either flips flags directly or
 * launches updaters that receive this view model. The repositories, location client, context and
 * state are internal so those updaters can use them. Location work is gated on
 * locationPermissionGranted, so the permission result must be recorded before any refresh.
 */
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
import app.domain.model.Coordinates
import app.prayer.times.CountdownTicker
import app.prayer.times.LocationOverrideUpdater
import app.prayer.times.LocationUpdater
import app.prayer.times.PrayerProfileUpdater
import app.prayer.times.PrayerTimeUpdater
import app.prayer.times.PrayerTimesEvent
import app.prayer.times.SetCalculationMethod
import app.prayer.times.SetManualLocation
import app.prayer.times.SetTunedTimes
import app.prayer.times.fetchCurrentLocation
import app.prayer.times.loadPrayerTimes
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
    internal val repository: PrayerTimesRepository,
    internal val settingsRepository: SettingsRepository,
    internal val fusedLocationClient: FusedLocationProviderClient,
    internal val context: Context
) : ViewModel() {

    /**
     * Only read in this class, by onCleared, which cancels it.
     */
    internal var refreshJob: Job? = null

    /**
     * Starts with the first flag true, no location, MUSLIM_WORLD_LEAGUE as the method, default
     * TunedTimes and CalculationMode.LOCATION.
     */
    internal val _uiState = MutableStateFlow(
        PrayerTimesUiState(
            true, null, null, emptyList(), emptyList(), null, null,
            PrayerCalculationMethod.MUSLIM_WORLD_LEAGUE, TunedTimes(),
            false, false, false, false, CalculationMode.LOCATION, null, null, false, false, false
        )
    )
    val uiState: StateFlow<PrayerTimesUiState> = _uiState.asStateFlow()
    /**
     * Same flow as uiState under a second name.
     */
    val state: StateFlow<PrayerTimesUiState> get() = uiState

    /**
     * The settings and mosque observers run in their own coroutines. The permission check below
     * runs synchronously, without waiting for them.
     */
    init {
        viewModelScope.launch {
            SettingsObserver(this@PrayerTimesViewModel).observe()
        }

        viewModelScope.launch {
            PrayerTimesStarter(this@PrayerTimesViewModel).start()
        }

        // Checks only fine location, so a coarse-only grant counts as not granted here.
        val hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED

        // Written before the check below because refreshPrayerTimes returns at once while the flag
        // is false.
        _uiState.update { it.copy(locationPermissionGranted = hasPermission) }

        // A location already in state is not replaced by a device fix at creation.
        if (hasPermission && _uiState.value.location == null) {
            refreshPrayerTimes()
        }
    }

    fun refreshPrayerTimes() {
        // Without permission the call does nothing. onPermissionResult calls it again once a grant
        // arrives.
        if (!_uiState.value.locationPermissionGranted) {
            return
        }
        viewModelScope.launch {
            fetchCurrentLocation()
        }
    }

    fun fetchPrayerTimes(location: LocationData, method: PrayerCalculationMethod, forceRefresh: Boolean) {
        viewModelScope.launch {
            loadPrayerTimes(location, method, forceRefresh)
        }
    }

    fun onEvent(event: PrayerTimesEvent) {
        when (event) {
            is SetManualLocation -> {
                viewModelScope.launch {
                    PrayerTimeUpdater(this@PrayerTimesViewModel, event.location).update()
                }
            }
            is SetCalculationMethod -> {
                viewModelScope.launch {
                    LocationUpdater(this@PrayerTimesViewModel, event.method).update()
                }
            }
            is SetTunedTimes -> {
                viewModelScope.launch {
                    PrayerProfileUpdater(this@PrayerTimesViewModel, event.times).update()
                }
            }
            // Goes through refreshPrayerTimes, so it is ignored without location permission.
            PrayerTimesEvent.CheckLocation -> refreshPrayerTimes()
            PrayerTimesEvent.Refresh -> {
                // Nothing is fetched until a location exists. The current method is reused and the
                // refresh is not forced.
                _uiState.value.location?.let {
                    fetchPrayerTimes(it, _uiState.value.calculationMethod, forceRefresh = false)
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
                // The flag is written at once, so the UI reflects the switch before
                // LocationOverrideUpdater finishes. isUpdating is also cleared.
                _uiState.update { it.copy(useLocationOverride = event.enabled, isUpdating = false) }
                viewModelScope.launch {
                    LocationOverrideUpdater(this@PrayerTimesViewModel, event.enabled).update()
                }
                android.util.Log.d("PrayerTimesViewModel", "Location override set to: ${event.enabled}")
            }
        }
    }

    fun onPermissionResult(granted: Boolean) {
        // The flag is stored even when denied, so later refreshes stay blocked until a grant
        // arrives.
        _uiState.update { it.copy(locationPermissionGranted = granted) }
        if (granted) {
            refreshPrayerTimes()
        }
    }

    /**
     * Alias of onPermissionResult for callers that use the longer name.
     */
    fun onLocationPermissionResult(granted: Boolean) = onPermissionResult(granted)

    /**
     * Goes through onEvent, which hands the method to LocationUpdater.
     */
    fun setCalculationMethod(method: PrayerCalculationMethod) = onEvent(SetCalculationMethod(method))

    /** A city picked by hand: its coordinates, in the device's time zone. */
    fun updateLocation(city: String, latitude: Double, longitude: Double) =
        onEvent(SetManualLocation(LocationData(Coordinates(latitude, longitude), city, timezone = java.util.TimeZone.getDefault().id)))

    /**
     * Internal and suspending, so it can only be called from a coroutine within this module. It
     * runs for as long as CountdownTicker.tick does.
     */
    internal suspend fun startCountdownTicker() = CountdownTicker(this).tick()

    override fun onCleared() {
        refreshJob?.cancel()
    }
}
