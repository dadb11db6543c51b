/*
 * Serializable Hijri month with an integer number and English and Arabic name strings.
 */
package app.prayer.dto

import kotlinx.serialization.Serializable

@Serializable
data class HijriMonthDto(val number: Int, val en: String, val ar: String)
