package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** `pages` is serialized as a JSON array of ints. */
@Serializable
@SerialName(value = "com.braverix.app.data.remote.api.ChapterDto")
data class ChapterDto(
    @SerialName(value = "id") val id: Int,
    @SerialName(value = "revelation_place") val revelationPlace: String,
    @SerialName(value = "revelation_order") val revelationOrder: Int,
    @SerialName(value = "bismillah_pre") val bismillahPre: Boolean,
    @SerialName(value = "name_simple") val nameSimple: String,
    @SerialName(value = "name_complex") val nameComplex: String,
    @SerialName(value = "name_arabic") val nameArabic: String,
    @SerialName(value = "verses_count") val versesCount: Int,
    @SerialName(value = "pages") val pages: List<Int>,
    @SerialName(value = "translated_name") val translatedName: TranslatedNameDto,
)
