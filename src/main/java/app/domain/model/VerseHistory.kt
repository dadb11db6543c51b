/*
 * Serializable reading record whose fields all have defaults, so missing JSON keys still decode.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class VerseHistory(
    val readCount: Int = 0,
    val lastRead: Long = 0,
    val timeSpent: Long? = null
)
