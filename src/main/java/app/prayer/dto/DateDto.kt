/*
 * Serializable date record that pairs a readable string and a timestamp with Hijri and Gregorian
 * date objects.
 */
package app.prayer.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.data.remote.dto.DateDto")
data class DateDto(
    val readable: String,
    val timestamp: String,
    val hijri: HijriDto,
    val gregorian: GregorianDateDto
)
