/*
 * Runs the worker's doWork and completes its future with either the result or the thrown error.
 */
package app.work

import androidx.work.CoroutineWorker

internal suspend fun workerExecution(worker: CoroutineWorker) {
    try {
        val result = worker.doWork()
        worker.future.set(result)
    } catch (throwable: Throwable) {
        worker.future.setException(throwable)
    }
}
