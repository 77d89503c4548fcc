package api

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.builtins.serializer
import zallato.`fun`.myroute.data.client.rest.response.BaseResponse

/**
 * The five result fields every REST response carries (procCode, detailCode, procMsg,
 * procMsgTitle, msg), read and written by BaseResponseSerializer; responses extend it.
 */
@Serializable(BaseResponseSerializer::class)
open class ErrorBody(
    procCode: String?,
    detailCode: String?,
    procMsg: String?,
    procMsgTitle: String?,
    msg: String?,
) : BaseResponse(procCode, detailCode, procMsg, procMsgTitle, msg) {

    /** A response that sets none of the fields itself. */
    constructor() : this(null, null, null, null, null)

    /** The serializer's form: seen1 marks which fields were present; absent ones stay null. */
    constructor(seen1: Int, procCode: String?, detailCode: String?, procMsg: String?, procMsgTitle: String?, msg: String?) :
        this(procCode, detailCode, procMsg, procMsgTitle, msg)

    companion object {
        /** Writes elements 0-4 of [descriptor], each only when set or when the format encodes defaults. */
        fun writeSelf(self: ErrorBody, output: CompositeEncoder, descriptor: SerialDescriptor) {
            listOf(self.procCode, self.detailCode, self.procMsg, self.procMsgTitle, self.msg).forEachIndexed { index, value ->
                if (output.shouldEncodeElementDefault(descriptor, index) || value != null) {
                    output.encodeNullableSerializableElement(descriptor, index, String.serializer(), value)
                }
            }
        }
    }
}
