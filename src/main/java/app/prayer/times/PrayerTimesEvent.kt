package app.prayer.times

/**
 * What the prayer times screens ask of PrayerTimesViewModel.onEvent. SetManualLocation,
 * SetCalculationMethod and SetTunedTimes carry values and stand in their own files.
 */
sealed class PrayerTimesEvent {
    object CheckLocation : PrayerTimesEvent()
    object Refresh : PrayerTimesEvent()
    object ShowCalculationMethodDialog : PrayerTimesEvent()
    object HideCalculationMethodDialog : PrayerTimesEvent()
    object ShowTunedTimesDialog : PrayerTimesEvent()
    object HideTunedTimesDialog : PrayerTimesEvent()
    object ClearError : PrayerTimesEvent()
    object StartUpdating : PrayerTimesEvent()
    object StopUpdating : PrayerTimesEvent()
    object None : PrayerTimesEvent()
    data class SetLocationOverride(val enabled: Boolean) : PrayerTimesEvent()
}
