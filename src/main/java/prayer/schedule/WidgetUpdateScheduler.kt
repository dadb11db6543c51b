/*
 * Keeps one alarm per prayer that broadcasts to WidgetUpdateReceiver at that prayer's time, plus
 * one alarm that broadcasts the switch-to-tomorrow action. scheduleWidgetUpdates first cancels
 * every prayer alarm and the switch alarm, then sets new alarms for the given times that are still
 * in the future. scheduleTomorrowSwitch sets only the switch alarm. Because scheduleWidgetUpdates
 * also cancels the switch, scheduleTomorrowSwitch must run after it, as PrayerScheduleInitializer
 * does. Both methods go through setAlarm, which picks exact or inexact delivery by API level and
 * permission.
 */
package prayer.schedule

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import app.domain.model.PrayerName
import com.braverix.app.service.WidgetUpdateReceiver
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Uses AlarmManager to schedule exact widget updates at prayer times.
 * Also handles switching widget to tomorrow's times after Isha.
 * 
 */
class WidgetUpdateScheduler(private val context: Context) {
    
    /**
     * getSystemService may return null. Every use goes through a safe call, so with no
     * AlarmManager nothing is scheduled or cancelled and no error is raised.
     */
    private val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
    
    /**
     * Schedule widget updates at each prayer time
     */
    fun scheduleWidgetUpdates(prayerTimes: Map<PrayerName, LocalDateTime>) {
        // Cancel all existing widget update alarms first
        PrayerName.entries.forEach { prayerName ->
            val intent = Intent(context, WidgetUpdateReceiver::class.java).setAction("com.braverix.app.UPDATE_WIDGET_AT_PRAYER_TIME")
            // A PendingIntent is matched by request code plus the intent's action and component,
            // not its extras, so this bare intent finds the alarm set below that carries the
            // prayer_name extra. Looping over all PrayerName entries also clears alarms for
            // prayers missing from the new map.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                100 + prayerName.ordinal, // Unique request code for cancellation
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager?.cancel(pendingIntent)
        }
        
        // Also cancel tomorrow switch alarm
        val switchIntent = Intent(context, WidgetUpdateReceiver::class.java).setAction("com.braverix.app.SWITCH_WIDGET_TO_TOMORROW")
        // Request code 999 and the switch action match scheduleTomorrowSwitch, so this cancels
        // that alarm too.
        val switchPendingIntent = PendingIntent.getBroadcast(
            context,
            999, // Special request code for switch alarm
            switchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager?.cancel(switchPendingIntent)
        
        Log.i("WidgetUpdateScheduler", "Cancelled all widget update alarms")
        
        // Schedule new alarms for each prayer time
        prayerTimes.forEach { (prayerName, time) ->
            val intent = Intent(context, WidgetUpdateReceiver::class.java).apply {
                action = "com.braverix.app.UPDATE_WIDGET_AT_PRAYER_TIME"
                // The extra carries the enum constant's name, for example "FAJR", not its display
                // name.
                putExtra("prayer_name", prayerName.name)
            }
            
            // Uses the same code as the cancel loop, 100 plus ordinal, so ordinal 2 gives 102.
            // FLAG_UPDATE_CURRENT replaces the extra on an existing match.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                100 + prayerName.ordinal, // Unique request code
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            
            // The LocalDateTime is read in the device's current default zone.
            val alarmTime = time
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
            
            // Only schedule if the time hasn't passed yet
            if (alarmTime > System.currentTimeMillis()) {
                // Times already passed are skipped rather than fired late, and nothing here sets
                // them again.
                setAlarm(alarmTime, pendingIntent)
                Log.d(
                    "WidgetUpdateScheduler",
                    "Scheduled widget update for $prayerName at $time"
                )
            } else {
                Log.d(
                    "WidgetUpdateScheduler",
                    "Prayer time already passed, skipping: $prayerName at $time"
                )
            }
        }
        
        Log.i("WidgetUpdateScheduler", "Scheduled ${prayerTimes.size} widget update alarms")
    }
    
    /**
     * Schedule widget to switch to tomorrow's times 1 hour after Isha.
     */
    fun scheduleTomorrowSwitch(ishaTime: LocalDateTime) {
        // For example, Isha at 20:30 gives 21:30, and Isha at 23:30 gives 00:30 on the next day,
        // because plusMinutes rolls the date.
        val switchTime = ishaTime.plusMinutes(60)
        
        val intent = Intent(context, WidgetUpdateReceiver::class.java).apply {
            action = "com.braverix.app.SWITCH_WIDGET_TO_TOMORROW"
        }
        
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            999, // Special request code for switch alarm
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        
        val alarmTime = switchTime
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
        
        // Only schedule if the time hasn't passed yet
        if (alarmTime > System.currentTimeMillis()) {
            setAlarm(alarmTime, pendingIntent)
            Log.i(
                "WidgetUpdateScheduler",
                "Scheduled widget switch to tomorrow at: $switchTime"
            )
        } else {
            Log.w(
                "WidgetUpdateScheduler",
                "Switch time already passed, skipping: $switchTime"
            )
        }
    }
    
    @android.annotation.SuppressLint("ScheduleExactAlarm")
    private fun setAlarm(alarmTime: Long, pendingIntent: PendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and later, exact alarms need the exact-alarm permission. Without it the
            // code falls back to an inexact alarm that the system may delay. The smart cast on the
            // private val lets the next call skip the safe call.
            if (alarmManager?.canScheduleExactAlarms() == true) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    alarmTime,
                    pendingIntent
                )
            } else {
                Log.w(
                    "WidgetUpdateScheduler",
                    "Cannot schedule exact alarm - permission not granted"
                )
                // Fallback to inexact alarm
                alarmManager?.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    alarmTime,
                    pendingIntent
                )
            }
        } else {
            // Below API 31 the exact alarm is set with no permission check.
            alarmManager?.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                alarmTime,
                pendingIntent
            )
        }
    }
}
