/*
 * Encodes and decodes DuaData field by field, in the order of a 13-element descriptor that both
 * directions address by index. The serializers for elements 10 and 11 come from
 * DuaData.childSerializers and are cast to map and list types, so both classes must agree on
 * positions. Optional elements are written only when they are non-null or when the format asks for
 * defaults. Decoding collects elements into locals and records each arrival in a bit mask. It then
 * checks the required elements before building the object.
 */
package app.data.repository

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DuaDataSerializer : GeneratedSerializer<DuaData> {
    /**
     * The serial name and the element order form the wire schema. The second argument of
     * addElement marks an element as optional, so only id, category, context, arabic and english
     * are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.braverix.app.data.repository.DuaData", this@DuaDataSerializer, 13).apply {
            addElement("id", false)
            addElement("category", false)
            addElement("context", false)
            addElement("arabic", false)
            addElement("transliteration", true)
            addElement("english", false)
            addElement("french", true)
            addElement("spanish", true)
            addElement("dutch", true)
            addElement("source", true)
            addElement("translationSources", true)
            addElement("tags", true)
            addElement("usageNotes", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = DuaData.childSerializers
        val string = String.serializer()
        return arrayOf(
            Int.serializer(), string, string, string, string.nullable, string,
            string.nullable, string.nullable, string.nullable,
            DuaSourceSerializer.nullable,
            (serializers[10] as KSerializer<Map<String, String>>).nullable,
            (serializers[11] as KSerializer<List<String>>).nullable,
            string.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DuaData) {
        val output = encoder.beginStructure(descriptor)

        // Required elements 0 to 3 and 5 are always written, whatever their value.
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.category)
        output.encodeStringElement(descriptor, 2, value.context)
        output.encodeStringElement(descriptor, 3, value.arabic)

        // All defaults here are null. A null optional element is therefore written only when the
        // format is configured to encode defaults; otherwise the element is omitted and decoding
        // restores null.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.transliteration != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.transliteration)
        }

        output.encodeStringElement(descriptor, 5, value.english)

        if (output.shouldEncodeElementDefault(descriptor, 6) || value.french != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.french)
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || value.spanish != null) {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.spanish)
        }

        if (output.shouldEncodeElementDefault(descriptor, 8) || value.dutch != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.dutch)
        }

        if (output.shouldEncodeElementDefault(descriptor, 9) || value.source != null) {
            // The nested source uses its own serializer, which DuaSourceSerializer provides.
            output.encodeNullableSerializableElement(descriptor, 9, DuaSourceSerializer, value.source)
        }

        val serializers = DuaData.childSerializers

        // The casts rely on slot 10 holding a map serializer and slot 11 a list serializer in
        // DuaData.childSerializers.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.translationSources != null) {
            output.encodeNullableSerializableElement(
                descriptor, 10, serializers[10] as KSerializer<Map<String, String>>, value.translationSources
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, 11) || value.tags != null) {
            output.encodeNullableSerializableElement(
                descriptor, 11, serializers[11] as KSerializer<List<String>>, value.tags
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, 12) || value.usageNotes != null) {
            output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.usageNotes)
        }

        // Closes the structure only after every element has been written, as the encoder requires.
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DuaData {
        val input = decoder.beginStructure(descriptor)
        val serializers = DuaData.childSerializers
        // Bit i of seen is set when element i is read. For example, english at index 5 sets 0x20.
        var seen = 0
        // Zero is only a placeholder; the mask check rejects input that never supplied an id.
        var id = 0
        var category: String? = null
        var context: String? = null
        var arabic: String? = null
        var transliteration: String? = null
        var english: String? = null
        var french: String? = null
        var spanish: String? = null
        var dutch: String? = null
        var source: DuaSource? = null
        var translationSources: Map<String, String>? = null
        var tags: List<String>? = null
        var usageNotes: String? = null
        var shouldLoop = true

        while (shouldLoop) {
            // Formats may deliver elements in any order. DECODE_DONE ends the loop, and an index
            // beyond 12 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldLoop = false
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    category = input.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    context = input.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    arabic = input.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    // The current local value is passed as the previous value, in case the element
                    // appears more than once.
                    transliteration = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), transliteration)
                    seen = seen or 0x10
                }
                5 -> {
                    english = input.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    french = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), french)
                    seen = seen or 0x40
                }
                7 -> {
                    spanish = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), spanish)
                    seen = seen or 0x80
                }
                8 -> {
                    dutch = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), dutch)
                    seen = seen or 0x100
                }
                9 -> {
                    source = input.decodeNullableSerializableElement(descriptor, 9, DuaSourceSerializer, source)
                    seen = seen or 0x200
                }
                10 -> {
                    translationSources = input.decodeNullableSerializableElement(
                        descriptor, 10, serializers[10] as KSerializer<Map<String, String>>, translationSources
                    )
                    seen = seen or 0x400
                }
                11 -> {
                    tags = input.decodeNullableSerializableElement(
                        descriptor, 11, serializers[11] as KSerializer<List<String>>, tags
                    )
                    seen = seen or 0x800
                }
                12 -> {
                    usageNotes = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), usageNotes)
                    seen = seen or 0x1000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // id, category, context, arabic and english are required
        if (0x2f != (seen and 0x2f)) {
            // 0x2f is 0x1|0x2|0x4|0x8|0x20, the bits of elements 0, 1, 2, 3 and 5. If english is
            // absent, seen and 0x2f gives 0x0f, and the missing field is reported.
            throwMissingFieldException(seen, 0x2f, descriptor)
        }
        // The non-null assertions hold because the mask check proved that each required string
        // local was assigned.
        return DuaData(id, category!!, context!!, arabic!!, transliteration, english!!, french, spanish, dutch, source, translationSources, tags, usageNotes)
    }

    /**
     * DuaData has no type parameters, so there are no type argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
