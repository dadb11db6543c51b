/*
 * Plain session record with no defaults; only endTime may be null.
 */
package app.data.remote

data class DhikrSessionData(
    val id: String,
    val dhikrId: String,
    val count: Int,
    val duration: Long,
    val date: String,
    val startTime: Long,
    val endTime: Long?,
    val completed: Boolean
)
