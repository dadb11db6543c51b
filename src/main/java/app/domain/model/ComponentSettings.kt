/*
 * Holds one component's settings as an immutable serializable value: an enabled flag, a required
 * name, an optional width, and nullable visibility flags, font sizes, alignments and a free-form
 * style map. As a data class, it is changed through copy(), which returns a new instance and
 * leaves the original as it was.
 */
package app.domain.model

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, name is the only property without a default, so input lacking it
 * fails to decode, while any other absent key takes its default. The nullable Boolean flags
 * therefore keep three states, null apart from true and false. Font sizes and alignments are plain
 * strings that this class does not check.
 */
@Serializable
data class ComponentSettings(
    val enabled: Boolean = true,
    val name: String,
    val width: Int? = null,

    // Content visibility controls
    val showTitle: Boolean? = null,
    val showDate: Boolean? = null,
    val showHijriDate: Boolean? = null,
    val showGreeting: Boolean? = null,
    val showNextPrayer: Boolean? = null,
    val showCountdown: Boolean? = null,
    val showPrayerNames: Boolean? = null,
    val showPrayerTimes: Boolean? = null,
    val showLocation: Boolean? = null,
    val showArabic: Boolean? = null,
    val showTranslation: Boolean? = null,
    val showReference: Boolean? = null,
    val showSource: Boolean? = null,
    val showButtons: Boolean? = null,
    val showTransliteration: Boolean? = null,

    // Font size overrides for specific elements
    val dateFontSize: String? = null,
    val hijriDateFontSize: String? = null,
    val timeFontSize: String? = null,
    val greetingFontSize: String? = null,
    val nextPrayerNameFontSize: String? = null,
    val countdownFontSize: String? = null,
    val titleFontSize: String? = null,
    val prayerNameFontSize: String? = null,
    val prayerTimeFontSize: String? = null,
    val locationFontSize: String? = null,
    val arabicFontSize: String? = null,
    val translationFontSize: String? = null,

    // Alignment controls
    val dateAlign: String? = null,
    val hijriDateAlign: String? = null,
    val timeAlign: String? = null,
    val greetingAlign: String? = null,
    val nextPrayerNameAlign: String? = null,
    val countdownAlign: String? = null,
    val titleAlign: String? = null,
    val arabicAlign: String? = null,
    val translationAlign: String? = null,
    val referenceAlign: String? = null,
    val sourceAlign: String? = null,

    // Custom style overrides
    val customStyles: Map<String, String>? = null
)
