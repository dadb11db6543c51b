/*
 * Serializable record of a surah, verse and timestamp, each optional and null by default.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CurrentSession(
    val surah: Int? = null,
    val verse: Int? = null,
    val timestamp: Long? = null
)
