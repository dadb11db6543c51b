/*
 * Serializable source record for a dua, with a required type and optional reference and grading.
 */
package app.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.braverix.app.data.repository.DuaSource")
data class DuaSource(
    val type: String,
    val reference: String? = null,
    val grading: String? = null,
)
