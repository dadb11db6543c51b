package app.prayer.times

import app.domain.model.PrayerCalculationMethod
import app.work.scheduler.PrayerTimesAction

/**
 * Action that carries a calculation method to apply to prayer times.
 */
data class SetCalculationMethod(val method: PrayerCalculationMethod) : PrayerTimesAction()
