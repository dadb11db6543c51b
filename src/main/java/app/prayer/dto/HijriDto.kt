/*
 * Holds one Hijri date for serialization, with day and year as strings beside nested month and
 * designation objects.
 */
package app.prayer.dto

import kotlinx.serialization.Serializable

@Serializable
data class HijriDto(
    val date: String,
    val day: String,
    val month: HijriMonthDto,
    val year: String,
    val designation: DesignationDto,
)
