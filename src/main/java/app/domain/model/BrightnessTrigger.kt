package app.domain.model

import kotlinx.serialization.Serializable

/** What starts a brightness change: a prayer time (plus an offset) or a clock time. */
@Serializable
enum class BrightnessTriggerType {
    PRAYER,
    CLOCK_TIME
}

/** A brightness change at a prayer (name and minutes after it) or at minutes past midnight. */
@Serializable
data class BrightnessTrigger(
    val type: BrightnessTriggerType,
    val prayer: String? = null,
    val offsetMinutes: Int = 0,
    val clockTimeMinutes: Int? = null
)
