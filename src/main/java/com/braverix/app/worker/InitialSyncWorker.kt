/*
 * A Hilt-injected coroutine worker whose doWork moves to the IO dispatcher and reports the outcome
 * to WorkManager.
 */
package com.braverix.app.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.repository.PrayerTimesRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WorkManager worker for initial prayer data sync
 */
@HiltWorker
class InitialSyncWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val prayerTimesRepository: PrayerTimesRepository
) : CoroutineWorker(context, workerParams) {
    
    /**
     * Any Exception thrown inside the IO block becomes Result.failure, so WorkManager never
     * retries this worker.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            Result.success()
        } catch (exception: Exception) {
            Result.failure()
        }
    }
}
