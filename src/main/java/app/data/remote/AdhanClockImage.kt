/*
 * Holds one clock image's paths, URLs, name, timestamp and default flag; every field is required.
 */
package app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AdhanClockImage(
    val path: String,
    val url: String,
    val original: String,
    val display: String,
    val thumbnail: String,
    val name: String,
    val timestamp: Long,
    val isDefault: Boolean
)
