package com.braverix.app.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import prayer.schedule.PrayerScheduleInitializer

/**
 * Background worker that re-runs the prayer setup at midnight.
 * 
 * On failure it asks WorkManager to retry until three attempts have been made.
 */
@HiltWorker
class MidnightRefreshWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val prayerSetupService: PrayerScheduleInitializer
) : CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "MidnightRefreshWorker"
    }

    /**
     * Any exception from initialize() is caught here. The result decides whether WorkManager
     * reschedules this work with its backoff.
     */
    override suspend fun doWork(): Result {
        return try {
            android.util.Log.i(TAG, "Starting midnight refresh")
            
            // Reinitialize prayer services
            prayerSetupService.initialize()
            
            android.util.Log.i(TAG, "✅ Midnight refresh completed successfully")
            Result.success()
            
        } catch (e: Exception) {
            android.util.Log.e(TAG, "❌ Midnight refresh failed", e)
            
            // Retry if we haven't exhausted attempts
            if (runAttemptCount < 3) {
                // runAttemptCount starts at 0, so retry is requested on counts 0, 1 and 2. The run
                // with count 3 fails for good. The log shows count + 1, so the first retry logs
                // "Retry attempt 1".
                android.util.Log.w(TAG, "Retry attempt ${runAttemptCount + 1}")
                Result.retry()
            } else {
                android.util.Log.e(TAG, "Max retries reached, failing")
                Result.failure()
            }
        }
    }
}
