/*
 * Holds one dua record with its Arabic and English texts, optional French, Spanish and Dutch
 * texts, and an optional source, tags and notes. The companion's childSerializers array is shared
 * with DuaDataSerializer, which reads its map and list slots when encoding and decoding.
 */
package app.data.repository

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class DuaData(
    val id: Int,
    val category: String,
    val context: String,
    val arabic: String,
    val transliteration: String? = null,
    val english: String,
    val french: String? = null,
    val spanish: String? = null,
    val dutch: String? = null,
    val source: DuaSource? = null,
    val translationSources: Map<String, String>? = null,
    val tags: List<String>? = null,
    val usageNotes: String? = null
) {
    /**
     * Maps a locale code to a text. French, Spanish and Dutch fall back to english when their text
     * is null, so "es" with spanish null returns english. Any code other than the four listed
     * returns english.
     */
    fun getLocalizedText(locale: String): String {
        return when (locale) {
            "fr" -> french ?: english
            "es" -> spanish ?: english
            "nl" -> dutch ?: english
            "ar" -> arabic
            else -> english
        }
    }

    /**
     * Builds the type, then the reference after a space, then the grading in parentheses. For
     * example, type "T", reference "R 12" and grading "G" give "T R 12 (G)". Returns null when
     * there is no source.
     */
    fun formatSource(): String? {
        val s = source ?: return null
        val sb = StringBuilder()

        sb.append(s.type)
        s.reference?.let { sb.append(" $it") }
        s.grading?.let { sb.append(" ($it)") }

        return sb.toString()
    }

    companion object {
        /**
         * Indexed by element position, in the same order as DuaDataSerializer's descriptor. Only
         * slots 10 (translationSources) and 11 (tags) hold serializers; the rest are null. The
         * serializer casts these two slots to map and list types, so the positions must stay
         * aligned with the properties.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null, null, null, null, null,
            MapSerializer(String.serializer(), String.serializer()),
            ListSerializer(String.serializer()),
            null
        )
    }
}
