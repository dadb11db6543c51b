/*
 * Serialized as lowercase names, and BOTH is a third choice beside the two languages.
 */
package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DhikrLanguage {
    @SerialName("arabic") ARABIC,
    @SerialName("english") ENGLISH,
    @SerialName("both") BOTH
}
