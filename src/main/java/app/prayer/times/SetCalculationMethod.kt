/*
 * Declares an event that carries one prayer calculation method choice.
 */
package app.prayer.times

import app.domain.model.PrayerCalculationMethod

data class SetCalculationMethod(val method: PrayerCalculationMethod) : PrayerTimesEvent()
