/*
 * Hand-written kotlinx serializer for CardInfo with five string elements: card number, expiry,
 * security code, holder name and an optional token number. Encoding is handed to CardInfo.write.
 * Decoding reads elements in whatever order the decoder gives them and records which ones arrived
 * in a bit mask. The descriptor's element order, the childSerializers order and the indices in
 * deserialize must stay aligned, because each index chooses both a field and a bit.
 */
package payment.gmo

import zallato.`fun`.myroute.data.client.gmo.CardInfo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object CardInfoSerializer : GeneratedSerializer<CardInfo> {

    override val descriptor = buildClassSerialDescriptor(
        serialName = "zallato.fun.myroute.data.client.gmo.CardInfo",
    ) {
        element(
            elementName = "cardNo",
            descriptor = String.serializer().descriptor,
            annotations = listOf(),
            isOptional = false
        )
        element(
            elementName = "expire",
            descriptor = String.serializer().descriptor,
            annotations = listOf(),
            isOptional = false
        )
        element(
            elementName = "securityCode",
            descriptor = String.serializer().descriptor,
            annotations = listOf(),
            isOptional = false
        )
        element(
            elementName = "holderName",
            descriptor = String.serializer().descriptor,
            annotations = listOf(),
            isOptional = false
        )
        // The only element marked optional, so input may leave it out.
        element(
            elementName = "tokenNumber",
            descriptor = String.serializer().descriptor,
            annotations = listOf(),
            isOptional = true
        )
    }

    /**
     * One serializer per element in descriptor order; all five are strings, so the same instance
     * is reused.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: CardInfo) =
        encoder.encodeStructure(descriptor) {
            CardInfo.write(value, this, this@CardInfoSerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): CardInfo =
        decoder.decodeStructure(descriptor) {
            // Bit mask of the elements read so far, where bit n is set when index n is decoded;
            // for example, reading only cardNo and holderName gives 1 or 8 = 9.
            var field0 = 0
            // field1 to field5 hold elements 0 to 4; each stays null until its index is decoded.
            var field1: String? = null
            var field2: String? = null
            var field3: String? = null
            var field4: String? = null
            var field5: String? = null
            var finished = false
            while (!finished) {
                // Loops until the decoder reports DECODE_DONE; a repeated index overwrites the
                // earlier value and sets the same bit again.
                when (val index = decodeElementIndex(this@CardInfoSerializer.descriptor)) {
                    0 -> {
                        field1 = decodeStringElement(this@CardInfoSerializer.descriptor, 0)
                        field0 = field0 or (1 shl 0)
                    }
                    1 -> {
                        field2 = decodeStringElement(this@CardInfoSerializer.descriptor, 1)
                        field0 = field0 or (1 shl 1)
                    }
                    2 -> {
                        field3 = decodeStringElement(this@CardInfoSerializer.descriptor, 2)
                        field0 = field0 or (1 shl 2)
                    }
                    3 -> {
                        field4 = decodeStringElement(this@CardInfoSerializer.descriptor, 3)
                        field0 = field0 or (1 shl 3)
                    }
                    4 -> {
                        field5 = decodeStringElement(this@CardInfoSerializer.descriptor, 4)
                        field0 = field0 or (1 shl 4)
                    }
                    CompositeDecoder.DECODE_DONE -> finished = true
                    else -> throw UnknownFieldException(index)
                }
            }
            // The mask goes first, followed by the five decoded values, so CardInfo receives the
            // seen-element bits along with any nulls.
            CardInfo(
                field0, field1, field2, field3, field4, field5
            )
        }
}
