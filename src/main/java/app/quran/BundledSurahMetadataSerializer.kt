/*
 * Converts BundledSurahMetadata to and from any kotlinx.serialization format as an eight-field
 * structure, written by hand in the plugin's generated shape. The descriptor fixes each field's
 * name and index, and childSerializers, deserialize and serialize all rely on that same index
 * order, so moving a field means changing all four together. Decoding accepts fields in whatever
 * order the format yields them and builds the object only after every field has been seen.
 */
package app.quran

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BundledSurahMetadataSerializer : GeneratedSerializer<BundledSurahMetadata> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.braverix.app.data.local.BundledSurahMetadata",
        this,
        8
    ).apply {
        // Call order fixes the index, from id at 0 to bismillah_pre at 7; these names are the keys
        // a format such as JSON reads and writes, and none may be absent from input.
        addElement("id", isOptional = false)
        addElement("name", isOptional = false)
        addElement("name_simple", isOptional = false)
        addElement("name_arabic", isOptional = false)
        addElement("revelation_order", isOptional = false)
        addElement("revelation_place", isOptional = false)
        addElement("verses_count", isOptional = false)
        addElement("bismillah_pre", isOptional = false)
    }

    /**
     * Entry n must match the type decoded and encoded for index n.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        String.serializer(),
        Int.serializer(),
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): BundledSurahMetadata {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the fields read so far
        var seen = 0
        // Placeholders until the loop assigns them; the primitive defaults never reach the result,
        // because the mask check rejects input that left any field unread.
        var id = 0
        var name: String? = null
        var nameSimple: String? = null
        var nameArabic: String? = null
        var revelationOrder = 0
        var revelationPlace: String? = null
        var versesCount = 0
        var bismillahPre = false
        var decodeIndex = true
        while (decodeIndex) {
            // Yields the next field's index in input order, or DECODE_DONE at the end of the
            // structure; a repeated field overwrites the earlier value and sets the same bit
            // again.
            val index = composite.decodeElementIndex(descriptor)
            // Each case uses the decode method matching its childSerializers entry and sets bit (1
            // shl index); any index outside 0..7 throws UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> decodeIndex = false
                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    nameSimple = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    nameArabic = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    revelationOrder = composite.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    revelationPlace = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    versesCount = composite.decodeIntElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    bismillahPre = composite.decodeBooleanElement(descriptor, 7)
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All eight fields are required
        if (seen != 0xFF) throwMissingFieldException(seen, 0xFF, descriptor)
        // Example: input without verses_count leaves seen at 0xBF and fails the check above, so
        // reaching here means every string was assigned and the !! assertions do not throw.
        return BundledSurahMetadata(id, name!!, nameSimple!!, nameArabic!!, revelationOrder, revelationPlace!!, versesCount, bismillahPre)
    }

    /**
     * Writes all eight fields in index order, each with the encode method for its type.
     */
    override fun serialize(encoder: Encoder, value: BundledSurahMetadata) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeStringElement(descriptor, 2, value.nameSimple)
        composite.encodeStringElement(descriptor, 3, value.nameArabic)
        composite.encodeIntElement(descriptor, 4, value.revelationOrder)
        composite.encodeStringElement(descriptor, 5, value.revelationPlace)
        composite.encodeIntElement(descriptor, 6, value.versesCount)
        composite.encodeBooleanElement(descriptor, 7, value.bismillahPre)
        composite.endStructure(descriptor)
    }

    /**
     * BundledSurahMetadata has no type parameters, so there are none to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
