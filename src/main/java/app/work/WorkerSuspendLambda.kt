package app.work

import androidx.work.CoroutineWorker

/**
 * Completes [jobFuture] with the worker's foreground info. The worker supplies none, so this
 * always fails before the future is completed.
 */
internal suspend fun workerSuspendLambda(jobFuture: DuaLazyContent, worker: CoroutineWorker) {
    // The exception reaches the caller, so jobFuture is never completed here.
    val foregroundInfo: Any = throw IllegalStateException("Not implemented")
    jobFuture.future.set(foregroundInfo)
}
