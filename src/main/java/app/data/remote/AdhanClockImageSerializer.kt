/*
 * Reads and writes AdhanClockImage by hand through kotlinx.serialization, element by element, in a
 * fixed index order 0 to 7 that the descriptor, childSerializers, deserialize and serialize all
 * share. deserialize records each element it meets in a bit mask and refuses to build the object
 * unless all eight were present; serialize always writes all eight. Changing the field order or
 * count means changing the descriptor, the child list, both when branches and the masks together.
 */
package app.data.remote

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AdhanClockImageSerializer : GeneratedSerializer<AdhanClockImage> {

    /**
     * Eight elements, each marked not optional, so none may be left out of the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.braverix.app.data.remote.AdhanClockImage", this, 8).apply {
            addElement("path", false)
            addElement("url", false)
            addElement("original", false)
            addElement("display", false)
            addElement("thumbnail", false)
            addElement("name", false)
            addElement("timestamp", false)
            addElement("isDefault", false)
        }

    /**
     * Element serializers in index order; the Long and Boolean entries line up with elements 6 and
     * 7.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): AdhanClockImage {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit mask of the elements that were present in the input
        var seen = 0
        // Primitive fields start at placeholder values; the mask, not these values, decides
        // whether they were read.
        var isDefault = false
        var path: String? = null
        var url: String? = null
        var original: String? = null
        var display: String? = null
        var thumbnail: String? = null
        var name: String? = null
        var timestamp = 0L
        var reading = true
        while (reading) {
            // Elements may arrive in any order; each branch stores its value and sets bit 1 shl
            // index, so path sets 1 and isDefault sets 0x80. A repeated key overwrites the earlier
            // value, and an index outside 0 to 7 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    path = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    url = input.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    original = input.decodeStringElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    display = input.decodeStringElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    thumbnail = input.decodeStringElement(desc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    name = input.decodeStringElement(desc, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    timestamp = input.decodeLongElement(desc, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    isDefault = input.decodeBooleanElement(desc, 7)
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // All eight bits together make 0xff; if timestamp is missing the mask is 0xbf, and
        // decoding fails with the missing field named from the descriptor.
        if ((seen and 0xff) != 0xff) {
            throwMissingFieldException(seen, 0xff, desc)
        }
        // Reaching this point means each string element was assigned, so the non-null assertions
        // cannot throw.
        return AdhanClockImage(
            path = path!!,
            url = url!!,
            original = original!!,
            display = display!!,
            thumbnail = thumbnail!!,
            name = name!!,
            timestamp = timestamp,
            isDefault = isDefault
        )
    }

    /**
     * Writes every element in index order, with no skipping of defaults.
     */
    override fun serialize(encoder: Encoder, value: AdhanClockImage) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.path)
        output.encodeStringElement(desc, 1, value.url)
        output.encodeStringElement(desc, 2, value.original)
        output.encodeStringElement(desc, 3, value.display)
        output.encodeStringElement(desc, 4, value.thumbnail)
        output.encodeStringElement(desc, 5, value.name)
        output.encodeLongElement(desc, 6, value.timestamp)
        output.encodeBooleanElement(desc, 7, value.isDefault)
        output.endStructure(desc)
    }
}
