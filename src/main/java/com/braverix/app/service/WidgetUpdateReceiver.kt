package com.braverix.app.service

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.braverix.app.widget.PrayerTimesWidget
import java.time.LocalDate

/**
 * BroadcastReceiver that handles widget updates for prayer time transitions
 */
class WidgetUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.braverix.app.SWITCH_WIDGET_TO_TOMORROW" -> {
                // Isha + 1 hour passed - switch widget to tomorrow's prayers
                Log.i("WidgetUpdateReceiver", "Isha + 1 hour reached - Switching widget to tomorrow's prayers")
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // Every placed instance of the widget is redrawn for tomorrow's date. With none
                // placed, the loop does nothing.
                val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, PrayerTimesWidget::class.java))
                val widget = PrayerTimesWidget()
                // The date is recomputed for each ID, so a pass that crosses midnight could give
                // later widgets a different day.
                ids.forEach { appWidgetId ->
                    widget.updateWidget(context, appWidgetManager, appWidgetId, LocalDate.now().plusDays(1))
                }
            }
            "com.braverix.app.UPDATE_WIDGET_AT_PRAYER_TIME" -> {
                // A prayer time has been reached - update widget
                val prayerName = intent.getStringExtra("prayer_name")
                // The name is only logged here and may be null when the extra is absent.
                Log.i("WidgetUpdateReceiver", "Prayer time reached: $prayerName - Updating widget")

                // Trigger a widget update by broadcasting to the widget provider
                val updateIntent = Intent(context, PrayerTimesWidget::class.java).apply {
                    // The explicit component delivers this broadcast only to the widget provider
                    // class in this app.
                    action = "com.braverix.app.UPDATE_WIDGET"
                }
                context.sendBroadcast(updateIntent)
            }
            else -> {
                // Unknown or missing action
                Log.w("WidgetUpdateReceiver", "Unknown action: ${intent.action}")
            }
        }
    }
}
