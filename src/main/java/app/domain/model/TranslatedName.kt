/*
 * Pairs a name with its language, which is mapped to the JSON key language_name.
 */
package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranslatedName(
    @SerialName("language_name") val languageName: String,
    val name: String
)
