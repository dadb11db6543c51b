/*
 * Holds a dashboard's display settings as one immutable, serializable value: styling, template and
 * background slideshow, accent color, night brightness, column sections, per-component settings
 * and display order.
 */
package app.domain.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional when
 * decoding, and SimpleDashboardSettings() alone gives a complete default configuration; changes
 * are made through copy().
 */
@Serializable
data class SimpleDashboardSettings(
    // Global styling
    val theme: String = "auto",
    val dashboardColumns: Int = 1,
    val dashboardGap: String = "medium",
    val dashboardPadding: String = "medium",
    // Template and background
    val templateId: String = "adhanClock",
    val backgroundImages: List<String> = emptyList(),
    val slideshowDuration: Int = 30,
    val enableSmartFill: Boolean = false,
    // Accent color (hex)
    val accentColor: String = "#10B981",
    // Night Mode
    val nightBrightness: NightBrightnessSettings = NightBrightnessSettings(),
    // Column-based layout
    val columnSections: Map<String, ColumnSection> = emptyMap(),
    // Component-specific settings
    val components: Map<String, ComponentSettings> = emptyMap(),
    // Display order
    val order: List<OrderItem> = emptyList(),
)
