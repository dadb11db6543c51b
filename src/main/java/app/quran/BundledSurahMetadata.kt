/*
 * Serializable record of one surah's bundled metadata. The @SerialName annotations map snake_case
 * JSON keys such as verses_count and bismillah_pre onto the camelCase properties, while id and
 * name keep their own names.
 */
package app.quran

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundledSurahMetadata(
    val id: Int,
    val name: String,
    @SerialName("name_simple")
    val nameSimple: String,
    @SerialName("name_arabic")
    val nameArabic: String,
    @SerialName("revelation_order")
    val revelationOrder: Int,
    @SerialName("revelation_place")
    val revelationPlace: String,
    @SerialName("verses_count")
    val versesCount: Int,
    @SerialName("bismillah_pre")
    val bismillahPre: Boolean
)
