/*
 * Collects a worker's id, spec, tags and flags, then validates them and produces a one-time or
 * periodic request. The periodic constructor clamps the interval and flex durations inside the
 * spec. Callers adjust workSpec and idleMode before calling build. Build checks idle, expedited
 * and delay rules against the spec's constraints and creates the request from the current state.
 * It then gives the builder a new id and WorkSpec object, so a later build yields a request with a
 * different id.
 */
package app.work

import androidx.work.impl.model.WorkSpec
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Builds work requests; [mode] is 0 for one-time requests and 1 for periodic ones.
 */
class WorkRequestBuilder(workerClass: Class<*>, @Suppress("UNUSED_PARAMETER") marker: Byte) {
    /**
     * Read only by build, which rejects the request when this is true and the constraints require
     * device idle.
     */
    var idleMode: Boolean = false
    var mode: Int = 0

    /**
     * Replaced after every successful build; the spec below is keyed by its string form.
     */
    var workId: UUID = UUID.randomUUID()
    var workSpec: WorkSpec = WorkSpec(workId.toString(), workerClassName = workerClass.name)

    /**
     * Starts with the worker class name, so every request carries at least that tag.
     */
    val tags: MutableSet<String> = mutableSetOf(workerClass.name)

    /**
     * One-time builder; the marker byte only selects the primary constructor.
     */
    constructor(workerClass: Class<*>) : this(workerClass, 0.toByte()) {
        mode = 0
    }

    /**
     * Creates a builder for periodic work with the given interval and flex interval.
     */
    constructor(
        workerClass: Class<*>,
        repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit,
        flexInterval: Long, flexIntervalTimeUnit: TimeUnit
    ) : this(workerClass, 0.toByte()) {
        mode = 1
        val spec = workSpec
        // TimeUnit.toMillis saturates at Long.MAX_VALUE rather than overflowing.
        val intervalMillis = repeatIntervalTimeUnit.toMillis(repeatInterval)
        val flexMillis = flexIntervalTimeUnit.toMillis(flexInterval)
        val tag = WorkSpec.TAG
        // The interval is at least 15 minutes and the flex window at least 5 minutes
        if (intervalMillis < 900000L) {
            WorkLogger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        // For example, a 10-minute interval (600000 ms) becomes 900000 ms.
        spec.intervalDuration = intervalMillis.coerceAtLeast(900000L)
        if (flexMillis < 300000L) {
            WorkLogger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000")
        }
        if (flexMillis > spec.intervalDuration) {
            WorkLogger.get().warning(tag, "Flex duration greater than interval duration; Changed to $intervalMillis")
        }
        // The lower bound is 300000 ms and the upper bound is the clamped interval, which is
        // always at least 900000 ms, so the range is never empty. For example, a 20-minute flex on
        // a 10-minute request becomes 900000 ms, and a 1-minute flex becomes 300000 ms.
        spec.flexDuration = flexMillis.coerceIn(300000L, spec.intervalDuration)
    }

    /**
     * Builds a [WorkRequest] and then gives this builder a fresh id and a copy of the spec.
     */
    fun build(): WorkRequest {
        val request: WorkRequest
        // The mode checks run before the expedited checks, so an expedited periodic request fails
        // with the periodic message first.
        when (mode) {
            0 -> {
                if (idleMode && workSpec.constraints.requiresDeviceIdle) {
                    throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
                }
                request = OneTimeWorkRequest(workId, workSpec, tags)
            }
            else -> {
                if (idleMode && workSpec.constraints.requiresDeviceIdle) {
                    throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
                }
                if (workSpec.expedited) {
                    throw IllegalArgumentException("PeriodicWorkRequests cannot be expedited")
                }
                request = PeriodicWorkRequest(workId, workSpec, tags)
            }
        }
        val constraints: WorkConstraints = workSpec.constraints
        // Content URI triggers, battery-not-low, charging and device-idle constraints are all
        // rejected for expedited work.
        val hasUnsupportedConstraints = constraints.contentUriTriggers.isNotEmpty() ||
                constraints.requiresBatteryNotLow ||
                constraints.requiresCharging ||
                constraints.requiresDeviceIdle
        val spec = workSpec
        if (spec.expedited) {
            if (hasUnsupportedConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            // An expedited request with any positive initial delay is rejected, while zero passes.
            if (spec.initialDelay > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        // Reached only after every check passes, so a thrown exception leaves the builder's id and
        // spec unchanged.
        workId = UUID.randomUUID()
        val other = workSpec
        workSpec = WorkSpec(
            workId.toString(),
            state = other.state,
            workerClassName = other.workerClassName,
            inputMergerClassName = other.inputMergerClassName,
            input = DownloadStatus(other.input),
            output = DownloadStatus(other.output),
            initialDelay = other.initialDelay,
            intervalDuration = other.intervalDuration,
            flexDuration = other.flexDuration,
            constraints = WorkConstraints(other.constraints),
            runAttemptCount = other.runAttemptCount,
            backoffPolicy = other.backoffPolicy,
            backoffDelayDuration = other.backoffDelayDuration,
            lastEnqueueTime = other.lastEnqueueTime,
            minimumRetentionDuration = other.minimumRetentionDuration,
            scheduleRequestedAt = other.scheduleRequestedAt,
            expedited = other.expedited,
            outOfQuotaPolicy = other.outOfQuotaPolicy,
            periodCount = other.periodCount,
            nextScheduleTimeOverride = other.nextScheduleTimeOverride,
            nextScheduleTimeOverrideGeneration = other.nextScheduleTimeOverrideGeneration,
            stopReason = other.stopReason,
        )
        return request
    }
}
