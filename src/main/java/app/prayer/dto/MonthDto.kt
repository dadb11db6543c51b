package app.prayer.dto

import kotlinx.serialization.Serializable

/** A Gregorian month: its number and English name. */
@Serializable
data class MonthDto(val number: Int, val en: String)
