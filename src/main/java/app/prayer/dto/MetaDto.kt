/*
 * Serializable location and method metadata; optional fields default to null, so input lacking
 * them still decodes.
 */
package app.prayer.dto

import kotlinx.serialization.Serializable

@Serializable
data class MetaDto(
    val latitude: Double,
    val longitude: Double,
    val timezone: String,
    val method: MethodDto,
    val latitudeAdjustmentMethod: String? = null,
    val midnightMode: String? = null,
    val school: String? = null,
    val offset: OffsetDto? = null
)
