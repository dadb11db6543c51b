/*
 * Holds one verse as received over the wire. Its snake_case keys are set by @SerialName, and it
 * carries optional nested word and translation lists.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the input. All others are required, including
 * page_number and juz_number, which follow the optional sajdah_number.
 */
@Serializable
data class VerseDto(
    val id: Int,
    @SerialName("verse_number") val verseNumber: Int,
    @SerialName("verse_key") val verseKey: String,
    @SerialName("hizb_number") val hizbNumber: Int,
    @SerialName("rub_el_hizb_number") val rubElHizbNumber: Int,
    @SerialName("ruku_number") val rukuNumber: Int,
    @SerialName("manzil_number") val manzilNumber: Int,
    @SerialName("sajdah_number") val sajdahNumber: Int? = null,
    @SerialName("page_number") val pageNumber: Int,
    @SerialName("juz_number") val juzNumber: Int,
    @SerialName("text_uthmani") val textUthmani: String? = null,
    @SerialName("text_uthmani_simple") val textUthmaniSimple: String? = null,
    @SerialName("text_imlaei") val textImlaei: String? = null,
    val words: List<WordDto>? = null,
    val translations: List<TranslationDto>? = null,
)
