/*
 * Holds one Gregorian date for kotlinx serialization, with day and year kept as strings and nested
 * weekday and month objects.
 */
package app.prayer.dto

import kotlinx.serialization.Serializable

@Serializable
data class GregorianDateDto(
    val date: String,
    val format: String,
    val day: String,
    val weekday: WeekdayDto,
    val month: MonthDto,
    val year: String,
)
