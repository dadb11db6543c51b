package app.prayer.times

/**
 * Where the prayer times come from: the device location or the selected mosque.
 */
enum class CalculationMode {
    LOCATION,
    MOSQUE
}
