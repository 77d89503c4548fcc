/*
 * Converts RefreshTokenResponse to and from a six-element structure in which every element is
 * optional and nullable. Indexes 0 to 4 are the status fields passed to ErrorBody, and index 5 is
 * token. serialize calls ErrorBody.writeSelf first, then writes token unless it is null and the
 * format drops defaults. deserialize keeps null for anything absent, so there is no missing-field
 * check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.api

import api.ErrorBody
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Refresh 토큰 인증 응답 */
@OptIn(InternalSerializationApi::class)
object RefreshTokenResponseSerializer : GeneratedSerializer<RefreshTokenResponse> {

	/**
	 * All six elements are marked optional, so an empty structure decodes to an object with every
	 * field null.
	 */
	override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("zallato.myroute.shared.api.auth.RefreshTokenResponse", this, 6).apply {
		addElement("procCode", true)
		addElement("detailCode", true)
		addElement("procMsg", true)
		addElement("procMsgTitle", true)
		addElement("msg", true)
		addElement("token", true)
	}
	/**
	 * All six are nullable because every constructor parameter is String?.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable
	)
	override fun serialize(encoder: Encoder, value: RefreshTokenResponse) {
		encoder.beginStructure(descriptor).apply {
			ErrorBody.writeSelf(value, this, descriptor)
			// token defaults to null, so a null token is written only when the encoder asks for
			// defaults. A value such as "t1" is always written.
			if (shouldEncodeElementDefault(descriptor, 5) || value.token != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.token)
			endStructure(descriptor)
		}
	}
	override fun deserialize(decoder: Decoder): RefreshTokenResponse {
		var procCode: String? = null
		var detailCode: String? = null
		var procMsg: String? = null
		var procMsgTitle: String? = null
		var msg: String? = null
		var token: String? = null
		decoder.beginStructure(descriptor).apply {
			loop@ while (true) {
				when (val i = decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> break@loop
					0                            -> procCode = decodeNullableSerializableElement(descriptor, i, String.serializer(), procCode)
					1                            -> detailCode = decodeNullableSerializableElement(descriptor, i, String.serializer(), detailCode)
					2                            -> procMsg = decodeNullableSerializableElement(descriptor, i, String.serializer(), procMsg)
					3                            -> procMsgTitle = decodeNullableSerializableElement(descriptor, i, String.serializer(), procMsgTitle)
					4                            -> msg = decodeNullableSerializableElement(descriptor, i, String.serializer(), msg)
					// Unlike the login response, token stays nullable and is passed through with
					// no empty-string fallback.
					5                            -> token = decodeNullableSerializableElement(descriptor, i, String.serializer(), token)
					else                         -> throw UnknownFieldException(i)
				}
			}
			endStructure(descriptor)
		}
		// Every field is passed as decoded, so absent elements become null.
		return RefreshTokenResponse(procCode = procCode, detailCode = detailCode, procMsg = procMsg, procMsgTitle = procMsgTitle, msg = msg, token = token)
	}
}
