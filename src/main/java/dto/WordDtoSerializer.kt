/*
 * Reads and writes WordDto through kotlinx.serialization using eleven elements, of which only
 * text_transliteration and audio_url are optional. The descriptor fixes element indexes, and
 * childSerializers mirrors them in order. deserialize and serialize address the same indexes, so
 * all of them must change together. text_transliteration is a nested TextTranslationDto object
 * handled by that type's serializer(), not a plain string. VerseDtoSerializer uses this object for
 * each item of a verse's words list.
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
object WordDtoSerializer : GeneratedSerializer<WordDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.braverix.app.data.remote.api.WordDto") {
            element("id", Int.serializer().descriptor)
            element("position", Int.serializer().descriptor)
            element("text_uthmani", String.serializer().descriptor)
            // The element type is TextTranslationDto, not String. Its own serializer decides the wire
            // shape, and null is accepted.
            element("text_transliteration", TextTranslationDto.serializer().nullable.descriptor, isOptional = true)
            element("audio_url", String.serializer().nullable.descriptor, isOptional = true)
            element("char_type_name", String.serializer().descriptor)
            element("line_number", Int.serializer().descriptor)
            element("page_number", Int.serializer().descriptor)
            element("code_v1", String.serializer().descriptor)
            element("code_v2", String.serializer().descriptor)
            element("verse_key", String.serializer().descriptor)
        }

    /**
     * Entry 3 must be the nullable TextTranslationDto serializer to match descriptor index 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            TextTranslationDto.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    /**
     * Loops over the element indexes the format reports, fills the matching local and marks bit 1
     * shl index in seen. A repeated index overwrites the local and sets the same bit again.
     */
    override fun deserialize(decoder: Decoder): WordDto {
        val input = decoder.beginStructure(descriptor)
        // One bit per element index that was read
        var seen = 0
        // Required String fields start empty and Int fields start at zero only as placeholders;
        // the mask check stops them from being returned unset.
        var id = 0
        var position = 0
        var textUthmani = ""
        var transliteration: TextTranslationDto? = null
        var audioUrl: String? = null
        var charTypeName = ""
        var lineNumber = 0
        var pageNumber = 0
        var codeV1 = ""
        var codeV2 = ""
        var verseKey = ""

        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    position = input.decodeIntElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    textUthmani = input.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    // The nested object is decoded by TextTranslationDto's serializer, and a null
                    // on the wire yields null.
                    transliteration = input.decodeNullableSerializableElement(descriptor, 3, TextTranslationDto.serializer(), transliteration)
                    seen = seen or 0x8
                }
                4 -> {
                    audioUrl = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), audioUrl)
                    seen = seen or 0x10
                }
                5 -> {
                    charTypeName = input.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    lineNumber = input.decodeIntElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    pageNumber = input.decodeIntElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    codeV1 = input.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    codeV2 = input.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    verseKey = input.decodeStringElement(descriptor, 10)
                    seen = seen or 0x400
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the required-field check, so a failed check throws only
        // after the decoder has left the object.
        input.endStructure(descriptor)
        // Elements 0..2 and 5..10 are required
        if ((seen and 0x7e7) != 0x7e7) {
            // 0x7e7 is binary 111_1110_0111, which covers bits 0 to 2 and 5 to 10 and leaves out
            // bits 3 and 4 (the optional elements). If only code_v2 is missing, seen and 0x7e7 is
            // 0x5e7, so this throws naming code_v2.
            throwMissingFieldException(seen, 0x7e7, descriptor)
        }
        // Arguments are positional, so their order must follow the WordDto constructor, with
        // transliteration fourth and audioUrl fifth.
        return WordDto(id, position, textUthmani, transliteration, audioUrl, charTypeName, lineNumber, pageNumber, codeV1, codeV2, verseKey)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: WordDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeIntElement(descriptor, 1, value.position)
        output.encodeStringElement(descriptor, 2, value.textUthmani)
        // The optional elements at 3 and 4 are left out when null unless the format asks to encode
        // defaults; this decides whether the transliteration key appears at all.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.transliteration != null) {
            output.encodeNullableSerializableElement(descriptor, 3, TextTranslationDto.serializer(), value.transliteration)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.audioUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.audioUrl)
        }
        // The remaining required elements are written unconditionally, so in the encoded order the
        // optional pair sits between text_uthmani and char_type_name.
        output.encodeStringElement(descriptor, 5, value.charTypeName)
        output.encodeIntElement(descriptor, 6, value.lineNumber)
        output.encodeIntElement(descriptor, 7, value.pageNumber)
        output.encodeStringElement(descriptor, 8, value.codeV1)
        output.encodeStringElement(descriptor, 9, value.codeV2)
        output.encodeStringElement(descriptor, 10, value.verseKey)
        output.endStructure(descriptor)
    }

    /**
     * WordDto is not generic, so this is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
