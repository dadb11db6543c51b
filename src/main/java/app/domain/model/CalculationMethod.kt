package app.domain.model

/** The prayer calculation method under the name that the widget and settings use. */
typealias CalculationMethod = PrayerCalculationMethod

/** A dua's translations keyed by language. */
typealias TranslationSources = Map<String, String>
