/*
 * Describes a reciter decoded with kotlinx serialization; style and translated name become null
 * when their keys are absent.
 */
package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Reciter(
    val id: Int,
    @SerialName("reciter_name")
    val reciterName: String,
    val style: String? = null,
    @SerialName("translated_name")
    val translatedName: TranslatedName? = null
)
