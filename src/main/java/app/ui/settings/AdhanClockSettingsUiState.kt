/*
 * Holds one immutable snapshot of what the adhan clock settings screen shows. It groups the
 * sign-in and loading flags, the background image and slideshow choices, adhan and reciter preview
 * state, night brightness levels and triggers, the location and calculation-method overrides, the
 * mosque-times choice, and optional error and success messages.
 */
package app.ui.settings

import app.domain.model.BrightnessTrigger
import app.domain.model.SelectedAdhan
import app.data.remote.AdhanClockImage
import app.data.remote.ReciterDocument

/**
 * Every property is a val, so any change means building a new instance, for example with the
 * generated copy(). The nullable fields (coordinates, mosque, previewing reciter, messages) use
 * null for an absent value.
 */
data class AdhanClockSettingsUiState(
    val isAuthenticated: Boolean,
    val isLoading: Boolean,
    val isUploadingImage: Boolean,
    val backgroundImages: List<String>,
    val slideshowDuration: Int,
    val accentColor: String,
    val enableSmartFill: Boolean,
    val selectedTemplateId: String,
    val selectedAdhan: SelectedAdhan?,
    val availableReciters: List<ReciterDocument>,
    val isPlayingPreview: Boolean,
    val previewingReciterId: String?,
    val defaultImages: List<AdhanClockImage>,
    val userImages: List<AdhanClockImage>,
    val isLoadingImages: Boolean,
    val nightBrightnessEnabled: Boolean,
    val nightDimLevel: Int,
    val nightDayLevel: Int,
    val nightDimTrigger: BrightnessTrigger,
    val nightRestoreTrigger: BrightnessTrigger,
    val locationOverrideEnabled: Boolean,
    val overrideLocationName: String,
    val overrideLatitude: Double?,
    val overrideLongitude: Double?,
    val isSearchingLocation: Boolean,
    val locationSearchResults: List<LocationSearchResult>,
    val isDetectingLocation: Boolean,
    val calculationOverrideEnabled: Boolean,
    val overrideCalculationMethod: Int,
    val useMosqueTimes: Boolean,
    val selectedMosqueId: String?,
    val selectedMosqueName: String?,
    val error: String?,
    val successMessage: String?
)
