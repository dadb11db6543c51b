/*
 * Serializable pair of abbreviated and expanded forms of a designation; both strings are required
 * when decoding.
 */
package app.prayer.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.data.remote.dto.DesignationDto")
data class DesignationDto(
    val abbreviated: String,
    val expanded: String
)
