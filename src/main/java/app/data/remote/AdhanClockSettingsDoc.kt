package app.data.remote

import app.domain.model.NightBrightnessSettings
import app.domain.model.SelectedAdhan

/** The adhan clock's settings as the user's settings document holds them. */
data class AdhanClockSettingsDoc(
    val templateId: String,
    val accentColor: String,
    val backgroundImages: List<String>,
    val slideshowDuration: Int,
    val enableSmartFill: Boolean,
    val nightBrightness: NightBrightnessSettings,
    val selectedAdhan: SelectedAdhan?,
    val mosqueName: String?,
    val selectedMosqueId: String?,
    val useMosqueTimesForAdhanClock: Boolean
)

/** An adhan recording on offer: its regular and its Fajr version. */
data class ReciterDocument(
    val id: String,
    val name: String,
    val regularPath: String,
    val fajrPath: String
)
