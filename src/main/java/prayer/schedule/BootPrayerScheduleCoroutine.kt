package prayer.schedule

import com.braverix.app.service.BootReceiver

/**
 * Reschedule all prayer notifications and widget updates after device reboot.
 */
suspend fun BootReceiver.scheduleBootPrayers() {
    prayerScheduleInitializer.initialize()
}
