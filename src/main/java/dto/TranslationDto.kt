package dto

import kotlinx.serialization.Serializable

/**
 * The wire keys come from the descriptor in TranslationDtoSerializer, not from these property
 * names.
 */
@Serializable(with = TranslationDtoSerializer::class)
data class TranslationDto(
    val id: Int,
    val resourceId: Int,
    val text: String,
    val languageName: String? = null,
    val resourceName: String? = null,
)
