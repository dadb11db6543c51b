package app.template

/** What a clock template is for. */
enum class TemplateCategory { CLOCK, MINIMAL }

/** How a template places the clock and the prayer times. */
enum class TemplateLayout { FULL_SCREEN, CENTERED }

/** The templates a display can show; "adhanClock" is the one a new account gets. */
object AdhanClockTemplates {
    val allTemplates = listOf(
        AdhanClockTemplate("adhanClock", "Adhan Clock", "Clock, prayer times and the background slideshow",
            TemplateCategory.CLOCK, true, TemplateLayout.FULL_SCREEN, 0xFF0F172A),
        AdhanClockTemplate("minimal", "Minimal", "The clock and the next prayer on a plain background",
            TemplateCategory.MINIMAL, false, TemplateLayout.CENTERED, 0xFF000000)
    )
}
