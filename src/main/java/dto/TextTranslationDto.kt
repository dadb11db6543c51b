/*
 * Holds a translated text and its language name, decoded from the JSON keys text and
 * language_name.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.braverix.app.data.remote.api.TextTranslationDto")
data class TextTranslationDto(
    @SerialName(value = "text") val text: String,
    @SerialName(value = "language_name") val languageName: String,
)
