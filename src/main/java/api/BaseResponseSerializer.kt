// PluginGeneratedSerialDescriptor はライブラリ内部向けに公開されたクラスのため
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * BaseResponse の JSON と ErrorBody を相互変換するシリアライザ
 *
 * 5 項目はすべて省略可能な nullable 文字列。
 */
object BaseResponseSerializer : GeneratedSerializer<ErrorBody> {
    /**
     * Declares five elements, each marked optional by the second argument, so a JSON object
     * missing any of these keys still decodes. The order of the addElement calls fixes indices 0
     * to 4, which childSerializers and deserialize rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zallato.myroute.shared.api.model.BaseResponse", this, 5,
    ).also {
        it.addElement("procCode", true)
        it.addElement("detailCode", true)
        it.addElement("procMsg", true)
        it.addElement("procMsgTitle", true)
        it.addElement("msg", true)
    }

    /**
     * One nullable String serializer per element, listed in the same index order as the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * Field writing is left to ErrorBody.writeSelf, bracketed by beginStructure and endStructure
     * on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: ErrorBody) {
        val composite = encoder.beginStructure(descriptor)
        ErrorBody.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * Reads key by key, in whatever order the decoder reports them, until DECODE_DONE, keeping
     * each value and setting that key's bit in bits. For example, input holding only procCode and
     * msg yields bits 0b10001, which is 17, and the other three fields stay null.
     */
    override fun deserialize(decoder: Decoder): ErrorBody {
        val composite = decoder.beginStructure(descriptor)
        var procCode: String? = null
        var detailCode: String? = null
        var procMsg: String? = null
        var procMsgTitle: String? = null
        var msg: String? = null
        var bits = 0
        var go = true
        while (go) {
            // An index outside 0 to 4 throws UnknownFieldException instead of being skipped.
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> go = false
                // The current value is passed in as the previous value in case the same key
                // appears again.
                0 -> { procCode = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), procCode); bits = bits or 0b00001 }
                1 -> { detailCode = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), detailCode); bits = bits or 0b00010 }
                2 -> { procMsg = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), procMsg); bits = bits or 0b00100 }
                3 -> { procMsgTitle = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), procMsgTitle); bits = bits or 0b01000 }
                4 -> { msg = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), msg); bits = bits or 0b10000 }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // bits is handed over as seen1, recording which keys were present in the input.
        return ErrorBody(
            seen1 = bits,
            procCode = procCode,
            detailCode = detailCode,
            procMsg = procMsg,
            procMsgTitle = procMsgTitle,
            msg = msg,
        )
    }
}
