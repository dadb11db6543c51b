/*
 * Backs the adhan clock settings screen, holding its settings in one MutableStateFlow that several
 * coroutines started at creation fill in. The sources are the Firestore-backed services, the
 * current user and the reciter list. state overlays isAuthenticated from the current user, while
 * the actions and helpers read and write _uiState directly. The save methods build maps from a
 * snapshot of the state and hand them to helper actions or the Firestore service, either turning
 * failures into an error message or dropping them. parseLocationResults pulls place names and
 * coordinates out of a location search response with a regular expression.
 */
package com.braverix.app.ui.settings

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import app.audio.AdhanAudioPreviewManager
import app.data.remote.FirestoreService
import app.data.remote.ImageStorageService
import app.data.repository.PrayerTimesRepository
import app.data.repository.UserRepository
import app.domain.model.BrightnessTrigger
import app.domain.model.BrightnessTriggerType
import app.domain.model.SelectedAdhan
import app.ui.settings.AccentColorUpdateCoroutine
import app.ui.settings.AdhanClockSettingsFlowCollector
import app.ui.settings.AdhanClockSettingsUiState
import app.ui.settings.ensureDeviceLocationSet
import app.ui.settings.CalculationMethodSaver
import app.ui.settings.LoadSettingsContinuation
import app.ui.settings.LocationSearchResult
import app.ui.settings.NightBrightnessSaveAction
import app.ui.settings.loadImages
import app.ui.settings.saveAdhanLocation
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AdhanClockSettingsViewModel @Inject constructor(
    internal val firestoreService: FirestoreService,
    internal val firebaseStorageService: ImageStorageService,
    internal val authRepository: UserRepository,
    internal val prayerTimesRepository: PrayerTimesRepository,
    internal val adhanAudioPreviewManager: AdhanAudioPreviewManager,
    internal val fusedLocationClient: FusedLocationProviderClient,
    @param:ApplicationContext @JvmField internal val context: Context
) : ViewModel() {

    /**
     * These values show until the loads below replace them: a 30-second slideshow, dimming to 20%
     * at Isha, restoring to 100% at Fajr, and calculation method 2. isLoading stays true until the
     * signed-in or signed-out branch in init finishes.
     */
    @JvmField internal val _uiState = MutableStateFlow(
        AdhanClockSettingsUiState(
            isAuthenticated = false,
            isLoading = true,
            isUploadingImage = false,
            backgroundImages = emptyList(),
            slideshowDuration = 30,
            accentColor = "#10B981",
            enableSmartFill = false,
            selectedTemplateId = "adhanClock",
            selectedAdhan = null, // Will be loaded from repository
            availableReciters = emptyList(),
            isPlayingPreview = false,
            previewingReciterId = null,
            defaultImages = emptyList(),
            userImages = emptyList(),
            isLoadingImages = false,
            nightBrightnessEnabled = false,
            nightDimLevel = 20,
            nightDayLevel = 100,
            nightDimTrigger = BrightnessTrigger(BrightnessTriggerType.PRAYER, "Isha", 0),
            nightRestoreTrigger = BrightnessTrigger(BrightnessTriggerType.PRAYER, "Fajr", 0),
            // Location override state
            locationOverrideEnabled = false,
            overrideLocationName = "",
            overrideLatitude = null,
            overrideLongitude = null,
            isSearchingLocation = false,
            locationSearchResults = emptyList(),
            isDetectingLocation = false,
            // Calculation method override state
            calculationOverrideEnabled = false,
            overrideCalculationMethod = 2, // Default: ISNA
            // Mosque selection state
            useMosqueTimes = false,
            selectedMosqueId = null,
            selectedMosqueName = null,
            error = null,
            successMessage = null
        )
    )
    /** The state that the settings actions read and write, isAuthenticated included. */
    val uiState: MutableStateFlow<AdhanClockSettingsUiState> get() = _uiState
    /**
     * combine emits only after both flows have emitted, so state starts from the current _uiState
     * value. WhileSubscribed(5000) keeps the upstream running for five seconds after the last
     * subscriber leaves.
     */
    val state: StateFlow<AdhanClockSettingsUiState> =
        combine(_uiState, authRepository.currentUser) { currentState, user ->
            currentState.copy(isAuthenticated = user != null)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _uiState.value)

    /**
     * Passes the audio preview manager's state through unchanged.
     */
    val previewState = adhanAudioPreviewManager.state

    companion object {
        /**
         * Used whenever no saved adhan can be read.
         */
        internal val defaultAdhan = SelectedAdhan(
            id = "mishary_rashid", // Default reciter
            name = "Mishary Rashid Alafasy",
            regularPath = "adhans/mishary_rashid/regular.mp3",
            fajrPath = "adhans/mishary_rashid/fajr.mp3"
        )

        private val prayerNames = listOf("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha")

        // Prayer time calculation methods by id
        val calculationMethods = listOf(
            0 to "Shia Ithna-Ashari",
            1 to "University of Islamic Sciences, Karachi",
            2 to "Islamic Society of North America (ISNA)",
            3 to "Muslim World League",
            4 to "Umm Al-Qura University, Makkah",
            5 to "Egyptian General Authority of Survey",
            7 to "Institute of Geophysics, University of Tehran",
            8 to "Gulf Region",
            9 to "Kuwait",
            10 to "Qatar",
            11 to "Majlis Ugama Islam Singapura",
            12 to "Union Organization Islamic de France",
            13 to "Diyanet İşleri Başkanlığı, Turkey",
            14 to "Spiritual Administration of Muslims of Russia"
        )
    }

    init {
        // Reloads the images on each sign-in; launched first, so it reads isAuthenticated before
        // the collect below sets it.
        viewModelScope.launch { AdhanClockSettingsFlowCollector(this@AdhanClockSettingsViewModel).run() }
        // Keeps isAuthenticated in the state that the actions read, loads the saved settings for
        // each account, and the default images while signed out.
        viewModelScope.launch {
            // Runs again on each account change. A signed-in user gets their saved settings
            // through LoadSettingsContinuation. Signing out loads the default images and clears
            // isLoading, which also releases the wait in the last coroutine below.
            authRepository.currentUser.collect { user ->
                _uiState.update { it.copy(isAuthenticated = user != null) }
                if (user != null) LoadSettingsContinuation.getSettings(this@AdhanClockSettingsViewModel)
                else {
                    loadImages()
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }

        // Load existing prayer settings for advanced overrides
        viewModelScope.launch {
            // Each key is type-checked with as?, so a missing or mistyped value falls back to
            // false, "", null or method 2. Number accepts both integral and floating values, so a
            // stored 3L becomes method 3.
            val settings = firestoreService.loadPrayerSettings()
            _uiState.value = _uiState.value.copy(
                // Load location override
                locationOverrideEnabled = settings["locationOverrideEnabled"] as? Boolean ?: false,
                overrideLocationName = settings["overrideLocationName"] as? String ?: "",
                overrideLatitude = (settings["overrideLatitude"] as? Number)?.toDouble(),
                overrideLongitude = (settings["overrideLongitude"] as? Number)?.toDouble(),
                // Load calculation method override
                calculationOverrideEnabled = settings["calculationOverrideEnabled"] as? Boolean ?: false,
                overrideCalculationMethod = (settings["overrideCalculationMethod"] as? Number)?.toInt() ?: 2,
                // Load selected mosque ID
                selectedMosqueId = settings["mosqueId"] as? String
            )
        }

        // Load and collect adhan settings from repository
        viewModelScope.launch {
            // let is used without ?., so the block runs on a failed load or a missing adhan too,
            // and both cases set defaultAdhan.
            firestoreService.loadAdhanClockSettings().getOrNull()?.selectedAdhan.let { savedAdhan ->
                _uiState.value = _uiState.value.copy(
                    selectedAdhan = savedAdhan ?: defaultAdhan
                )
            }
        }

        // Load available reciters
        viewModelScope.launch {
            // On any failure availableReciters stays empty.
            try {
                val reciters = firestoreService.fetchAdhanReciters()
                _uiState.value = _uiState.value.copy(availableReciters = reciters)
            } catch (e: Exception) {
                // Silent failure - reciters list will be empty
            }
        }

        // Pre-populate background images for signed-out users
        viewModelScope.launch {
            // Waits on the combined state for the first moment it is signed out and no longer
            // loading, then puts the default image paths in front of the background images.
            val signedOutState = state.first { !it.isAuthenticated && !it.isLoading }
            addBackgroundImages(signedOutState.defaultImages.map { it.path })
        }
    }

    /**
     * Each match needs a brace, at least one key before display_name, then quoted lat and lon
     * values in that order, with no closing brace between them. For
     * {"place_id":1,"display_name":"Paris, France","lat":"48.85","lon":"2.35"} this gives
     * placeName "Paris", latitude 48.85 and longitude 2.35.
     */
    fun parseLocationResults(response: String): List<LocationSearchResult> {
        return try {
            val results = mutableListOf<LocationSearchResult>()

            // Simple parsing for display_name, lat, lon
            val resultPattern = "\\{\"[^}]*\"display_name\"\\s*:\\s*\"([^\"]*)\"[^}]*\"lat\"\\s*:\\s*\"([^\"]*)\"[^}]*\"lon\"\\s*:\\s*\"([^\"]*)".toRegex()
            resultPattern.findAll(response).forEach { match ->
                val displayName = match.groupValues[1]
                // A value that does not parse as a number gives null, and that match is skipped.
                val lat = match.groupValues[2].toDoubleOrNull()
                val lon = match.groupValues[3].toDoubleOrNull()

                if (lat != null && lon != null) {
                    // placeName is the text before the first comma, trimmed.
                    val shortName = displayName.split(",").firstOrNull()?.trim() ?: displayName
                    results.add(
                        LocationSearchResult(
                            displayName = displayName,
                            placeName = shortName,
                            latitude = lat,
                            longitude = lon
                        )
                    )
                }
            }

            results
        } catch (e: Exception) {
            // Any exception is logged and the result is an empty list, so the caller sees no
            // results.
            Log.e("AdhanClockSettingsVM", "Error parsing location results", e)
            emptyList()
        }
    }

    /**
     * New paths go in front and the list is cut to 20. With 5 new and 18 existing, the first 15
     * existing remain. Duplicates are kept. The save is skipped while signed out, and its errors
     * are dropped.
     */
    fun addBackgroundImages(newImages: List<String>) {
        // Keep at most 20 images
        val limitedImages = (newImages + _uiState.value.backgroundImages).take(20)
        _uiState.update { it.copy(backgroundImages = limitedImages) }
        viewModelScope.launch {
            if (_uiState.value.isAuthenticated) {
                try {
                    firestoreService.saveSimpleDashboardSetting("backgroundImages", limitedImages)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Drops every entry equal to imagePath. The save runs whether or not a user is signed in.
     */
    fun removeCustomImage(imagePath: String) {
        // Optimistically update UI state
        val updatedImages = _uiState.value.backgroundImages.filter { it != imagePath }
        _uiState.update { it.copy(backgroundImages = updatedImages) }

        viewModelScope.launch {
            // Persist removal to Firestore
            firestoreService.saveSimpleDashboardSetting("backgroundImages", updatedImages)
        }
    }

    /**
     * The map is built from the state at call time. A failure from CalculationMethodSaver sets a
     * fixed error message.
     */
    fun saveCalculationSettings() {
        val state = _uiState.value
        val updates = mapOf(
            "enabled" to state.calculationOverrideEnabled,
            "method" to state.overrideCalculationMethod
        )

        viewModelScope.launch {
            try {
                CalculationMethodSaver(this@AdhanClockSettingsViewModel, updates).run()
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(error = "Failed to save calculation method")
            }
        }
    }

    fun saveLocationSettings() {
        val state = _uiState.value
        val updates = mapOf(
            "enabled" to state.locationOverrideEnabled,
            "location" to state.overrideLocationName,
            "coordinates" to if (state.overrideLatitude != null && state.overrideLongitude != null) {
                mapOf(
                    "lat" to state.overrideLatitude,
                    "lon" to state.overrideLongitude
                )
            } else null
        )

        viewModelScope.launch {
            try {
                saveAdhanLocation(this@AdhanClockSettingsViewModel, updates)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(error = "Failed to save location settings")
            }
        }
    }

    fun saveDimSettings() {
        val state = _uiState.value
        // Each trigger is stored with its type as the enum constant's name, beside its prayer,
        // offset and clock time.
        val dimSettings = mapOf(
            "enabled" to state.nightBrightnessEnabled,
            "dimLevelPercent" to state.nightDimLevel,
            "dayLevelPercent" to state.nightDayLevel,
            "dimTrigger" to mapOf(
                "type" to state.nightDimTrigger.type.name,
                "prayer" to state.nightDimTrigger.prayer,
                "offsetMinutes" to state.nightDimTrigger.offsetMinutes,
                "clockTimeMinutes" to state.nightDimTrigger.clockTimeMinutes
            ),
            "restoreTrigger" to mapOf(
                "type" to state.nightRestoreTrigger.type.name,
                "prayer" to state.nightRestoreTrigger.prayer,
                "offsetMinutes" to state.nightRestoreTrigger.offsetMinutes,
                "clockTimeMinutes" to state.nightRestoreTrigger.clockTimeMinutes
            )
        )

        viewModelScope.launch {
            try {
                // Errors from saving are dropped, so nothing reaches the state.
                NightBrightnessSaveAction(this@AdhanClockSettingsViewModel, dimSettings).save()
            } catch (_: Exception) {}
        }
    }

    fun setDimTrigger(trigger: BrightnessTrigger) {
        // The update runs first, so the snapshot that saveDimSettings reads already holds the new
        // trigger.
        _uiState.update { it.copy(nightDimTrigger = trigger) }
        saveDimSettings()
    }

    fun setRestoreTrigger(trigger: BrightnessTrigger) {
        _uiState.update { it.copy(nightRestoreTrigger = trigger) }
        saveDimSettings()
    }

    /**
     * Writes only the slideshowDuration field, without touching the state.
     */
    suspend fun saveSlideshowDuration(seconds: Int) =
        firestoreService.saveSimpleDashboardSetting("slideshowDuration", seconds)

    suspend fun saveAccentColor(color: String) = AccentColorUpdateCoroutine(this, color).update()

    /** Once the saved settings are in, stores the device's location where none is stored yet. */
    suspend fun onSettingsLoaded() = ensureDeviceLocationSet()
}
