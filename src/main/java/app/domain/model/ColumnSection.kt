package app.domain.model

import kotlinx.serialization.Serializable

/**
 * A column section holding a list of components, with optional background images,
 * background color, border and slideshow settings.
 */
@Serializable
data class ColumnSection(
    val id: String,
    val width: Int = 100,
    val backgroundImages: List<String> = emptyList(),
    val backgroundImage: String? = null,
    val backgroundColor: String? = null,
    val fullHeight: Boolean = false,
    val showBorder: Boolean = false,
    val components: List<ComponentItem> = emptyList(),
    val slideshowEnabled: Boolean = false,
    val slideshowDuration: Int = 30,
    val overlayOpacity: Float = 0.5f
)
