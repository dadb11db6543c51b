/*
 * Explicit kotlinx.serialization serializer for VerseDto with fifteen elements, nine required and
 * six optional, including nested word and translation lists. The descriptor sets the index of each
 * snake_case name, and childSerializers, deserialize and serialize all rely on that numbering.
 * Adding, removing or reordering an element therefore means changing all four places and the
 * required-field mask together. Nested lists go through ListSerializer wrapped around
 * WordDtoSerializer and TranslationDtoSerializer, so the rules of those two serializers apply to
 * every list item.
 */
package dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
object VerseDtoSerializer : GeneratedSerializer<VerseDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.braverix.app.data.remote.api.VerseDto") {
            element("id", Int.serializer().descriptor)
            element("verse_number", Int.serializer().descriptor)
            element("verse_key", String.serializer().descriptor)
            element("hizb_number", Int.serializer().descriptor)
            element("rub_el_hizb_number", Int.serializer().descriptor)
            element("ruku_number", Int.serializer().descriptor)
            element("manzil_number", Int.serializer().descriptor)
            // sajdah_number is optional even though required elements sit on both sides of it,
            // which is why the required mask below has a gap at bit 7.
            element("sajdah_number", Int.serializer().nullable.descriptor, isOptional = true)
            element("page_number", Int.serializer().descriptor)
            element("juz_number", Int.serializer().descriptor)
            element("text_uthmani", String.serializer().nullable.descriptor, isOptional = true)
            element("text_uthmani_simple", String.serializer().nullable.descriptor, isOptional = true)
            element("text_imlaei", String.serializer().nullable.descriptor, isOptional = true)
            // A missing or null list decodes to null, not to an empty list; an empty array on the
            // wire gives an empty list.
            element("words", ListSerializer(WordDtoSerializer).nullable.descriptor, isOptional = true)
            element("translations", ListSerializer(TranslationDtoSerializer).nullable.descriptor, isOptional = true)
        }

    /**
     * Must list serializers in descriptor index order: entry 7 is a nullable Int, and entries 13
     * and 14 are the same list serializers the descriptor uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer().nullable,
            Int.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            ListSerializer(WordDtoSerializer).nullable,
            ListSerializer(TranslationDtoSerializer).nullable
        )
    }

    /**
     * Reads elements until the format reports DECODE_DONE and records in a bit mask which indexes
     * appeared. It then ends the structure and checks that every required element was seen.
     */
    override fun deserialize(decoder: Decoder): VerseDto {
        val input = decoder.beginStructure(descriptor)
        // One bit per element index that was read
        var seen = 0
        // The zero and empty-string starting values for required fields are never returned as read
        // data: if a field's bit stays unset, the mask check throws.
        var id = 0
        var verseNumber = 0
        var verseKey = ""
        var hizbNumber = 0
        var rubElHizbNumber = 0
        var rukuNumber = 0
        var manzilNumber = 0
        var sajdahNumber: Int? = null
        var pageNumber = 0
        var juzNumber = 0
        var textUthmani: String? = null
        var textUthmaniSimple: String? = null
        var textImlaei: String? = null
        var words: List<WordDto>? = null
        var translations: List<TranslationDto>? = null

        while (true) {
            // Each branch sets bit 1 shl index, so index 9 (juz_number) sets 0x200 and index 14
            // sets 0x4000.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    verseNumber = input.decodeIntElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    verseKey = input.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    hizbNumber = input.decodeIntElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    rubElHizbNumber = input.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    rukuNumber = input.decodeIntElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    manzilNumber = input.decodeIntElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    sajdahNumber = input.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), sajdahNumber)
                    seen = seen or 0x80
                }
                8 -> {
                    pageNumber = input.decodeIntElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    juzNumber = input.decodeIntElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    textUthmani = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), textUthmani)
                    seen = seen or 0x400
                }
                11 -> {
                    textUthmaniSimple = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), textUthmaniSimple)
                    seen = seen or 0x800
                }
                12 -> {
                    textImlaei = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), textImlaei)
                    seen = seen or 0x1000
                }
                13 -> {
                    // Each list item is decoded by WordDtoSerializer, so a word missing any of its
                    // own required fields makes the whole verse fail.
                    words = input.decodeNullableSerializableElement(descriptor, 13, ListSerializer(WordDtoSerializer), words)
                    seen = seen or 0x2000
                }
                14 -> {
                    // Likewise, every translation must carry id, resource_id and text, or
                    // TranslationDtoSerializer throws and the whole verse fails.
                    translations = input.decodeNullableSerializableElement(descriptor, 14, ListSerializer(TranslationDtoSerializer), translations)
                    seen = seen or 0x4000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Elements 0..6, 8 and 9 are required
        if ((seen and 0x37f) != 0x37f) {
            // 0x37f is binary 11_0111_1111, which covers bits 0 to 6, 8 and 9. If only page_number
            // is absent, seen and 0x37f gives 0x27f, so this throws naming page_number; an absent
            // sajdah_number (bit 7, 0x80) is not checked.
            throwMissingFieldException(seen, 0x37f, descriptor)
        }
        // Named arguments keep each value bound to its property whatever the constructor's
        // parameter order.
        return VerseDto(
            id = id,
            verseNumber = verseNumber,
            verseKey = verseKey,
            hizbNumber = hizbNumber,
            rubElHizbNumber = rubElHizbNumber,
            rukuNumber = rukuNumber,
            manzilNumber = manzilNumber,
            sajdahNumber = sajdahNumber,
            pageNumber = pageNumber,
            juzNumber = juzNumber,
            textUthmani = textUthmani,
            textUthmaniSimple = textUthmaniSimple,
            textImlaei = textImlaei,
            words = words,
            translations = translations
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: VerseDto) {
        val output = encoder.beginStructure(descriptor)
        // Required elements are always written in index order, with no null check, because their
        // properties are non-null.
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeIntElement(descriptor, 1, value.verseNumber)
        output.encodeStringElement(descriptor, 2, value.verseKey)
        output.encodeIntElement(descriptor, 3, value.hizbNumber)
        output.encodeIntElement(descriptor, 4, value.rubElHizbNumber)
        output.encodeIntElement(descriptor, 5, value.rukuNumber)
        output.encodeIntElement(descriptor, 6, value.manzilNumber)
        // Each optional element is skipped when null unless the format asks to encode defaults, in
        // which case an explicit null is written; a non-null value is always written.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.sajdahNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.sajdahNumber)
        }
        output.encodeIntElement(descriptor, 8, value.pageNumber)
        output.encodeIntElement(descriptor, 9, value.juzNumber)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.textUthmani != null) {
            output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.textUthmani)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.textUthmaniSimple != null) {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.textUthmaniSimple)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.textImlaei != null) {
            output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.textImlaei)
        }
        // A non-null empty list is still written, because only null counts as omittable here.
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.words != null) {
            output.encodeNullableSerializableElement(descriptor, 13, ListSerializer(WordDtoSerializer), value.words)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.translations != null) {
            output.encodeNullableSerializableElement(descriptor, 14, ListSerializer(TranslationDtoSerializer), value.translations)
        }
        output.endStructure(descriptor)
    }

    /**
     * VerseDto has no type parameters, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
