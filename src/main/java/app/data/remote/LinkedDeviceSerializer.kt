/*
 * Serializes LinkedDevice by hand with one presence bit per element: id, userId and linkedAt are
 * required, while deviceType is optional and nullable. deserialize builds a presence mask and
 * checks only the three required bits, and serialize may leave out deviceType when it is null.
 */
package app.data.remote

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
object LinkedDeviceSerializer : GeneratedSerializer<LinkedDevice> {

    /**
     * Index 3 is flagged optional, which lets the input leave out deviceType.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.braverix.app.data.remote.LinkedDevice", this, 4).apply {
            addElement("id", false)
            addElement("userId", false)
            addElement("linkedAt", false)
            addElement("deviceType", true)
        }

    /**
     * deviceType uses the nullable String serializer, so an explicit null is accepted as well as a
     * missing key.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): LinkedDevice {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit mask of the elements that were present in the input
        var seen = 0
        var id: String? = null
        var userId: String? = null
        var deviceType: String? = null
        var linkedAt = 0L
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    userId = input.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    linkedAt = input.decodeLongElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The current value is passed to the decoder as the previous value; bit 8
                    // records that deviceType appeared, even when it was null.
                    deviceType = input.decodeNullableSerializableElement(desc, 3, String.serializer(), deviceType)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Only bits 1, 2 and 4 are required, so masks 7 and 15 both pass, while 11, with linkedAt
        // missing, fails.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, desc)
        }
        // When bit 8 is clear, deviceType falls back to null, matching the constructor default.
        return LinkedDevice(
            id = id!!,
            userId = userId!!,
            linkedAt = linkedAt,
            deviceType = if ((seen and 8) == 0) null else deviceType
        )
    }

    override fun serialize(encoder: Encoder, value: LinkedDevice) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.id)
        output.encodeStringElement(desc, 1, value.userId)
        output.encodeLongElement(desc, 2, value.linkedAt)
        // A null deviceType is skipped unless the format asks for defaults to be written; a
        // non-null one is always written.
        if (output.shouldEncodeElementDefault(desc, 3) || value.deviceType != null) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.deviceType)
        }
        output.endStructure(desc)
    }
}
