/*
 * Refreshes today's prayer times from the repository's current location and settings, then asks
 * any placed PrayerTimesWidget instances to redraw. doWork runs the two steps in order on the IO
 * dispatcher, so widgets update only after the fetch returns. An exception in either step becomes
 * a retry until the attempt count reaches 3, then a failure.
 */
package com.braverix.app.worker

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.repository.PrayerTimesRepository
import app.domain.model.PrayerCalculationMethod
import com.braverix.app.widget.PrayerTimesWidget
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * WorkManager worker that refreshes prayer data and updates the widgets
 */
@HiltWorker
class PrayerDataWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val prayerTimesRepository: PrayerTimesRepository
) : CoroutineWorker(context, workerParams) {
    
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            // Refresh prayer times
            refreshPrayerTimes()
            
            // Update widgets
            updatePrayerWidgets()
            
            Result.success()
        } catch (exception: Exception) {
            // runAttemptCount starts at 0, so runs with counts 0, 1 and 2 return retry and the run
            // with count 3 fails, giving four runs at most.
            if (runAttemptCount < 3) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }
    
    private suspend fun refreshPrayerTimes() {
        // first() reads the current value and stops collecting; a null location skips the fetch
        // without error, so doWork still reports success.
        val location = prayerTimesRepository.locationFlow.first()
        location?.let {
            prayerTimesRepository.fetchTodayPrayerTimes(
                it,
                prayerTimesRepository.settingsFlow.first()
            )
        }
    }
    
    private fun updatePrayerWidgets() {
        val widgetComponent = ComponentName(context, PrayerTimesWidget::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = appWidgetManager.getAppWidgetIds(widgetComponent)
        
        // With no widget of this provider placed, the array is empty and no broadcast goes out.
        if (widgetIds.isNotEmpty()) {
            // An explicit intent to the widget class with the standard update action and the found
            // IDs, so only these widgets are refreshed.
            val intent = Intent(context, PrayerTimesWidget::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            }
            context.sendBroadcast(intent)
        }
    }
}
