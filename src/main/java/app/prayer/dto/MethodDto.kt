/*
 * Serializable method id and name; params defaults to null when missing.
 */
package app.prayer.dto

import kotlinx.serialization.Serializable

@Serializable
data class MethodDto(
    val id: Int,
    val name: String,
    val params: MethodParamsDto? = null
)
