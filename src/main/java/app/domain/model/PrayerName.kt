package app.domain.model

/**
 * The six daily times in the order of the day; sunrise is shown but not tracked.
 */
enum class PrayerName(val displayName: String) {
    FAJR("Fajr"),
    SUNRISE("Sunrise"),
    DHUHR("Dhuhr"),
    ASR("Asr"),
    MAGHRIB("Maghrib"),
    ISHA("Isha")
}
