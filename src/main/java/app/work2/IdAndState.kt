/*
 * A mutable pairing of a work id with its WorkManager state, exposed as public fields.
 */
package app.work2

import androidx.work.WorkInfo

data class IdAndState(
    @JvmField var id: String,

    @JvmField var state: WorkInfo.State,
)
