package app.domain.model

import kotlinx.serialization.Serializable

/**
 * Represents a Hijri (Islamic) date.
 * @property day The day of the month.
 * @property month The month of the Hijri year.
 * @property monthName The name of the month (e.g., "Muharram").
 * @property monthNameArabic The Arabic name of the month (e.g., "مُحَرَّم").
 * @property year The Hijri year (AH).
 * @property designation The designation (AH).
 */
@Serializable
data class HijriDate(
    val day: Int = 1,
    val month: Int = 1,
    val monthName: String = "", // Valor por defecto
    val monthNameArabic: String = "", // Valor por defecto
    val year: Int = 1446,
    val designation: String = "AH"
)
