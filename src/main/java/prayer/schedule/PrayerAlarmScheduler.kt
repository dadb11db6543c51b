package prayer.schedule

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.domain.model.PrayerName
import com.braverix.app.service.PrayerNotificationReceiver
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Schedules prayer notification alarms using AlarmManager.
 * 
 * Schedules each prayer for its exact time.
 */
class PrayerAlarmScheduler(private val context: Context) {
    
    /**
     * May be null. Every use goes through ?., so a missing service silently schedules nothing.
     */
    private val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
    
    /**
     * Schedule all prayer notification alarms for the given times.
     * Schedules each prayer for its exact time.
     * 
     * @param prayerTimes Map of prayer names to their LocalDateTime
     */
    fun scheduleAll(prayerTimes: Map<PrayerName, LocalDateTime>) {
        // SUNRISE never gets a notification alarm. The map from buildPrayerTimes has no SUNRISE
        // entry anyway.
        prayerTimes.forEach { (name, time) ->
            if (name != PrayerName.SUNRISE) {
                scheduleForPrayer(name, time)
            }
        }
    }
    
    /**
     * Schedule a notification for a specific prayer at its exact time.
     */
    private fun scheduleForPrayer(prayerName: PrayerName, prayerTime: LocalDateTime) {
        val intent = Intent(context, PrayerNotificationReceiver::class.java).apply {
            putExtra("prayer_name", prayerName.displayName)
            putExtra("prayer_time", prayerTime.toLocalTime().toString())
            putExtra("is_adhan", false)
        }
        
        // Request code ordinal * 100 (ordinal 2 gives 200) keeps one PendingIntent per prayer.
        // FLAG_UPDATE_CURRENT replaces its extras, so rescheduling overwrites the old alarm. These
        // codes can equal WidgetUpdateScheduler's 100 + ordinal, but the receiver class differs.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            prayerName.ordinal * 100,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        
        // Exact time - no offset
        val alertTimeMillis = prayerTime
            .minusMinutes(0)
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
        
        // Only schedule if alert time is in the future
        if (alertTimeMillis > System.currentTimeMillis()) {
            // From Android 12, exact alarms need the exact-alarm permission. Without it the
            // inexact fallback may be deferred by the system.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager?.canScheduleExactAlarms() == true) {
                    // Non-null is smart-cast here because canScheduleExactAlarms() returned true.
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        alertTimeMillis,
                        pendingIntent
                    )
                } else {
                    // Fallback to inexact alarm
                    alarmManager?.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        alertTimeMillis,
                        pendingIntent
                    )
                }
            } else {
                alarmManager?.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    alertTimeMillis,
                    pendingIntent
                )
            }
        }
    }
}
