/*
 * Converts RefreshTokenRequest to and from a one-element structure whose only element,
 * refreshToken at index 0, is required. serialize always writes it. deserialize loops until the
 * decoder reports it is done, rejects any other index, and fails if refreshToken never appeared.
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

/**
 * Refresh 토큰 요청 */
@OptIn(InternalSerializationApi::class)
object RefreshTokenRequestSerializer : GeneratedSerializer<RefreshTokenRequest> {

	/**
	 * The element count of 1 must match the single addElement call, and false makes the field
	 * required.
	 */
	override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("zallato.myroute.shared.api.auth.RefreshTokenRequest", this, 1).apply { addElement("refreshToken", false) }
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
	override fun serialize(encoder: Encoder, value: RefreshTokenRequest) {
		encoder.beginStructure(descriptor).apply {
			encodeStringElement(descriptor, 0, value.refreshToken)
			endStructure(descriptor)
		}
	}
	override fun deserialize(decoder: Decoder): RefreshTokenRequest {
		var refreshToken: String? = null
		// Set to 1 once index 0 is read. A plain assignment rather than an or is enough because
		// there is only one bit.
		var seen = 0
		decoder.beginStructure(descriptor).apply {
			loop@ while (true) {
				when (val i = decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> break@loop
					0                            -> { refreshToken = decodeStringElement(descriptor, i); seen = 1 }
					else                         -> throw UnknownFieldException(i)
				}
			}
			endStructure(descriptor)
		}
		// 필수 필드가 빠지면 예외
		if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
		// Reaching this line means seen is 1, so refreshToken was assigned and !! cannot throw.
		return RefreshTokenRequest(refreshToken = refreshToken!!)
	}
}
