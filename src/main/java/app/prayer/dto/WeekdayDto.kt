/*
 * Holds a weekday name decoded from the JSON key en.
 */
package app.prayer.dto

import kotlinx.serialization.Serializable

@Serializable
data class WeekdayDto(
    val en: String,
)
