package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire keys are the snake_case names given by @SerialName, not these property
 * names.
 */
@Serializable
data class TranslationDto(
    val id: Int,
    @SerialName("resource_id") val resourceId: Int,
    val text: String,
    @SerialName("language_name") val languageName: String? = null,
    @SerialName("resource_name") val resourceName: String? = null,
)
