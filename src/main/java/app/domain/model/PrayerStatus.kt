package app.domain.model

import kotlinx.serialization.Serializable

/**
 * One prayer of one day: whether it was prayed, at what time, and whether late (qadha) or on time.
 */
@Serializable
data class PrayerStatus(
    val completed: Boolean = false,
    val time: String? = null,
    val isQadha: Boolean? = null,
    val onTime: Boolean? = null
)
