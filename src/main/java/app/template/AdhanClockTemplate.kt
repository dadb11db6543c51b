package app.template

/**
 * Represents a clock template configuration
 */
data class AdhanClockTemplate(
    val id: String,
    val name: String,
    val description: String,
    val category: TemplateCategory,
    val supportsSlideshow: Boolean,
    val layout: TemplateLayout,
    val backgroundColor: Long,
    val defaultAccentColor: String = "emerald"
)
