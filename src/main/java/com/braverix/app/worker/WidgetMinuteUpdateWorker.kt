/*
 * Asks any placed PrayerTimesWidget instances to refresh by broadcasting a custom action that
 * carries their IDs. The worker does nothing when no widget is placed. Any exception ends in
 * failure, with no retry.
 */
package com.braverix.app.worker

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.braverix.app.widget.PrayerTimesWidget
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class WidgetMinuteUpdateWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetComponent = ComponentName(context, PrayerTimesWidget::class.java)
            val widgetIds = appWidgetManager.getAppWidgetIds(widgetComponent)

            if (widgetIds.isNotEmpty()) {
                val intent = Intent(context, PrayerTimesWidget::class.java).apply {
                    // A custom action rather than ACTION_APPWIDGET_UPDATE, so the widget's
                    // receiver reacts only if it checks for this exact string.
                    action = "com.braverix.app.UPDATE_WIDGET"
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
                }
                context.sendBroadcast(intent)
            }
            // Success is reported even when no broadcast was sent because no widget is placed.
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
