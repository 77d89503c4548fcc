/*
 * Converts LoginResponse to and from a twelve-element structure in which every element is
 * optional. Indexes 0 to 4 are the status fields passed to ErrorBody, and 5 to 11 belong to this
 * class. serialize skips an element whose value equals its default unless the encoder asks for
 * defaults. deserialize accepts elements in any order and leaves absent ones null. It then
 * replaces missing non-null strings with empty strings, so an empty input yields a response full
 * of defaults.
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

/** * [서버 통신 DTO]로그인 응답 */
@OptIn(InternalSerializationApi::class)
object LoginResponseSerializer : GeneratedSerializer<LoginResponse> {

	/**
	 * Every element is registered as optional (true), so no field is required when decoding and no
	 * missing-field check follows.
	 */
	override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("zallato.myroute.shared.api.auth.LoginResponse", this, 12).apply {
		addElement("procCode", true)
		addElement("detailCode", true)
		addElement("procMsg", true)
		addElement("procMsgTitle", true)
		addElement("msg", true)
		addElement("token", true)
		addElement("refreshToken", true)
		addElement("userId", true)
		addElement("termsAgreementFg", true)
		addElement("signUpFg", true)
		addElement("country", true)
		addElement("catrinaUserId", true)
	}
	/**
	 * The order follows the descriptor: nullable serializers for indexes 0 to 4, 10 and 11, and
	 * plain String for 5 to 9, matching the Kotlin property types.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer(),
		String.serializer(),
		String.serializer(),
		String.serializer(),
		String.serializer(),
		String.serializer().nullable,
		String.serializer().nullable
	)
	override fun serialize(encoder: Encoder, value: LoginResponse) {
		encoder.beginStructure(descriptor).apply {
			// Called inside the open structure, before this class writes its own elements at
			// indexes 5 to 11, which begin on the next line.
			ErrorBody.writeSelf(value, this, descriptor)
			// An element is written when the format asks for defaults or the value differs from
			// its default. For example, token "" is omitted under a format that drops defaults,
			// while token "abc" is always written.
			if (shouldEncodeElementDefault(descriptor, 5) || value.token != "") encodeStringElement(descriptor, 5, value.token)
			if (shouldEncodeElementDefault(descriptor, 6) || value.refreshToken != "") encodeStringElement(descriptor, 6, value.refreshToken)
			if (shouldEncodeElementDefault(descriptor, 7) || value.userId != "") encodeStringElement(descriptor, 7, value.userId)
			if (shouldEncodeElementDefault(descriptor, 8) || value.termsAgreementFg != "") encodeStringElement(descriptor, 8, value.termsAgreementFg)
			if (shouldEncodeElementDefault(descriptor, 9) || value.signUpFg != "") encodeStringElement(descriptor, 9, value.signUpFg)
			// country and catrinaUserId default to null, so they are compared with null instead of
			// the empty string.
			if (shouldEncodeElementDefault(descriptor, 10) || value.country != null) encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.country)
			if (shouldEncodeElementDefault(descriptor, 11) || value.catrinaUserId != null) encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.catrinaUserId)
			endStructure(descriptor)
		}
	}
	override fun deserialize(decoder: Decoder): LoginResponse {
		var procCode: String? = null
		var detailCode: String? = null
		var procMsg: String? = null
		var procMsgTitle: String? = null
		var msg: String? = null
		var token: String? = null
		var refreshToken: String? = null
		var userId: String? = null
		var termsAgreementFg: String? = null
		var signUpFg: String? = null
		var country: String? = null
		var catrinaUserId: String? = null
		decoder.beginStructure(descriptor).apply {
			loop@ while (true) {
				when (val i = decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> break@loop
					// If the same index appears twice, the later decoded string overwrites the
					// earlier one.
					0                            -> procCode = decodeNullableSerializableElement(descriptor, i, String.serializer(), procCode)
					1                            -> detailCode = decodeNullableSerializableElement(descriptor, i, String.serializer(), detailCode)
					2                            -> procMsg = decodeNullableSerializableElement(descriptor, i, String.serializer(), procMsg)
					3                            -> procMsgTitle = decodeNullableSerializableElement(descriptor, i, String.serializer(), procMsgTitle)

					4 -> msg = decodeNullableSerializableElement(descriptor, i, String.serializer(), msg)
					// A non-null field stays null here when it is absent and only gets its default
					// when the object is built.
					5 -> token = decodeStringElement(descriptor, i)
					6 -> refreshToken = decodeStringElement(descriptor, i)
					7 -> userId = decodeStringElement(descriptor, i)
					8 -> termsAgreementFg = decodeStringElement(descriptor, i)
					9 -> signUpFg = decodeStringElement(descriptor, i)
					10                           -> country = decodeNullableSerializableElement(descriptor, i, String.serializer(), country)
					11                           -> catrinaUserId = decodeNullableSerializableElement(descriptor, i, String.serializer(), catrinaUserId)
					else                         -> throw UnknownFieldException(i)
				}
			}
			endStructure(descriptor)
		}
		// A missing token, refreshToken, userId, termsAgreementFg or signUpFg becomes "", matching
		// the constructor defaults. The five status fields, country and catrinaUserId stay null.
		// For example, input holding only userId "u1" gives token "" and country null.
		return LoginResponse(
			procCode = procCode,
			detailCode = detailCode,
			procMsg = procMsg,
			procMsgTitle = procMsgTitle,
			msg = msg, token = token ?: "",
			refreshToken = refreshToken ?: "",
			userId = userId ?: "",
			termsAgreementFg = termsAgreementFg ?: "",
			signUpFg = signUpFg ?: "",
			country = country,
			catrinaUserId = catrinaUserId
		)
	}
}
