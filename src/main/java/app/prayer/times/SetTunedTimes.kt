/*
 * Declares an event that carries a TunedTimes value as its payload.
 */
package app.prayer.times

import app.domain.model.TunedTimes

data class SetTunedTimes(val times: TunedTimes) : PrayerTimesEvent()
