/*
 * Converts LoginRequest to and from a serial structure of three required strings in a fixed index
 * order. serialize writes token, refreshToken and terminalId at indexes 0, 1 and 2. deserialize
 * reads elements in whatever order the decoder yields them and records each one in a bit mask. It
 * fails if any element is missing before it builds the object. The indexes in descriptor,
 * serialize and deserialize must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.api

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

/** * [서버 통신 DTO]로그인 요청 */
@OptIn(InternalSerializationApi::class)
object LoginRequestSerializer : GeneratedSerializer<LoginRequest> {

	/**
	 * The third argument is the element count and must match the three addElement calls below, and
	 * false marks each element as required.
	 */
	override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("zallato.myroute.shared.api.auth.LoginRequest", this, 3).apply {
		addElement("token", false)
		addElement("refreshToken", false)
		addElement("terminalId", false)
	}
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())
	override fun serialize(encoder: Encoder, value: LoginRequest) {
		encoder.beginStructure(descriptor).apply {
			encodeStringElement(descriptor, 0, value.token)
			encodeStringElement(descriptor, 1, value.refreshToken)
			encodeStringElement(descriptor, 2, value.terminalId)
			endStructure(descriptor)
		}
	}
	override fun deserialize(decoder: Decoder): LoginRequest {
		var token: String? = null
		var refreshToken: String? = null
		var terminalId: String? = null
		// Bit mask of the elements read so far: 1 is token, 2 is refreshToken and 4 is terminalId.
		// For example, reading only token and terminalId leaves 5.
		var seen = 0
		decoder.beginStructure(descriptor).apply {
			loop@ while (true) {
				when (val i = decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> break@loop
					0                            -> { token = decodeStringElement(descriptor, i); seen = seen or 1 }
					1                            -> { refreshToken = decodeStringElement(descriptor, i); seen = seen or 2 }
					2                            -> { terminalId = decodeStringElement(descriptor, i); seen = seen or 4 }
					else                         -> throw UnknownFieldException(i)
				}
			}
			endStructure(descriptor)
		}
		// 필수 필드가 하나라도 빠지면 예외
		if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
		// The mask check above guarantees all three were assigned, so the !! casts cannot throw.
		return LoginRequest(token = token!!, refreshToken = refreshToken!!, terminalId = terminalId!!)
	}
}
