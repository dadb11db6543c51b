/*
 * Declares an event that carries a single LocationData value.
 */
package app.prayer.times

import app.domain.model.LocationData

data class SetManualLocation(val location: LocationData) : PrayerTimesEvent()
