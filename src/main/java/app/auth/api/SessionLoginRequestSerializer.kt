/*
 * Converts SessionLoginRequest to and from a two-element structure with sessionId at index 0 and
 * terminalId at index 1, both required. serialize writes both in index order. deserialize reads
 * them in any order, marks each in a bit mask, and fails when either is absent, before the object
 * is built.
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

/** * [서버 통신 DTO]세션 로그인 요청 */
@OptIn(InternalSerializationApi::class)
object SessionLoginRequestSerializer : GeneratedSerializer<SessionLoginRequest> {

	/**
	 * The element count of 2 must match the addElement calls, and false makes each element
	 * required.
	 */
	override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("zallato.myroute.shared.api.auth.SessionLoginRequest", this, 2).apply {
		addElement("sessionId", false)
		addElement("terminalId", false)
	}
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
	override fun serialize(encoder: Encoder, value: SessionLoginRequest) {
		encoder.beginStructure(descriptor).apply {
			encodeStringElement(descriptor, 0, value.sessionId)
			encodeStringElement(descriptor, 1, value.terminalId)
			endStructure(descriptor)
		}
	}
	override fun deserialize(decoder: Decoder): SessionLoginRequest {
		var sessionId: String? = null
		var terminalId: String? = null
		// Bit 1 means sessionId was read and bit 2 means terminalId was read. For example, reading
		// only terminalId leaves seen at 2, which fails the check against 3.
		var seen = 0
		decoder.beginStructure(descriptor).apply {
			loop@ while (true) {
				when (val i = decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> break@loop
					0                            -> { sessionId = decodeStringElement(descriptor, i); seen = seen or 1 }
					1                            -> { terminalId = decodeStringElement(descriptor, i); seen = seen or 2 }
					else                         -> throw UnknownFieldException(i)
				}
			}
			endStructure(descriptor)
		}
		// 필수 필드가 하나라도 빠지면 예외
		if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
		// The mask check guarantees both values are set, so the !! casts cannot throw.
		return SessionLoginRequest(sessionId = sessionId!!, terminalId = terminalId!!)
	}
}
