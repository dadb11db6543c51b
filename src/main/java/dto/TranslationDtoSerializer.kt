/*
 * Converts TranslationDto to and from any kotlinx.serialization format, using the same five
 * snake_case element names and nullability as the data class. The descriptor fixes each element's
 * index, childSerializers lists serializers in that index order, and deserialize and serialize
 * address elements by those indexes, so all four must change together. Decoding accepts elements
 * in whatever order the format reports them, then rejects the result unless id, resource_id and
 * text were all present.
 */
package dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TranslationDtoSerializer : GeneratedSerializer<TranslationDto> {
    /**
     * Indexes 0 to 4 follow the order of these calls; the two elements marked optional may be
     * absent when decoding.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.braverix.app.data.remote.api.TranslationDto") {
            element("id", Int.serializer().descriptor)
            element("resource_id", Int.serializer().descriptor)
            element("text", String.serializer().descriptor)
            element("language_name", String.serializer().nullable.descriptor, isOptional = true)
            element("resource_name", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): TranslationDto {
        val input = decoder.beginStructure(descriptor)
        // One bit per element index that was read
        var seen = 0
        // These starting values are placeholders for required fields: if a field is absent, the
        // mask check below throws before the value can reach the result. The two nullable ones
        // start at null, matching the data class defaults.
        var id = 0
        var resourceId = 0
        var text = ""
        var languageName: String? = null
        var resourceName: String? = null
        
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    resourceId = input.decodeIntElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    text = input.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    // The current value is passed as the previous value, and a null on the wire is
                    // stored as null.
                    languageName = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), languageName)
                    seen = seen or 0x8
                }
                4 -> {
                    resourceName = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), resourceName)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Elements 0..2 are required
        if ((seen and 0x7) != 0x7) {
            // Example: input with id and text but no resource_id gives seen = 0x1 or 0x4 = 0x5.
            // Since 0x5 and 0x7 is 0x5, not 0x7, this throws a MissingFieldException that takes
            // the missing names from the descriptor.
            throwMissingFieldException(seen, 0x7, descriptor)
        }
        return TranslationDto(id, resourceId, text, languageName, resourceName)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: TranslationDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeIntElement(descriptor, 1, value.resourceId)
        output.encodeStringElement(descriptor, 2, value.text)
        // A null name is written only when the format asks for defaults to be encoded; otherwise
        // the key is left out, which decoding accepts because the element is optional.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.languageName != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.languageName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.resourceName != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.resourceName)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
