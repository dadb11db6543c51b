/*
 * Serializable translation record whose snake_case JSON keys map to camelCase properties through
 * SerialName; footnotes and slug default to null when the JSON omits them.
 */
package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Translation(
    val id: Int,
    @SerialName("language_name") val languageName: String,
    val text: String,
    @SerialName("resource_name") val resourceName: String,
    @SerialName("resource_id") val resourceId: Int,
    val footnotes: Map<String, String>? = null,
    val slug: String? = null
)
