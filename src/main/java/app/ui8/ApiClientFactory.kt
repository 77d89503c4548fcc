/*
 * Builds the API client with a base URL and request interceptors, and decodes a response body by
 * trying content converters in list order.
 */
package app.ui8

import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConvertException
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel

import java.nio.charset.Charset
import java.util.ArrayList

import app.di5.TokenPair
import app.network.http.HttpInterceptor
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.analytics3.RequestErrorLogger

internal fun createApiClient(
    baseUrl: String,
    karteErrorReporter: RequestErrorLogger,
    headerProvider: TokenPair,
    debug: Boolean,
) = ac.c_2().apply {
    k = baseUrl
    m = true
    f.apply {
        add(HttpInterceptor(headerProvider))
        if (debug) add(HttpInterceptor())
        add(HttpInterceptor(karteErrorReporter))
    }
}.a()

internal suspend fun receiveContent(
    list: ArrayList<ContentConverter>,
    body: ByteReadChannel,
    byteReadChannelTypeInfo: TypeInfo,
    charset: Charset,
): Any {
    val responseData = list.asFlow()
        .map { converter -> converter.deserialize(charset, byteReadChannelTypeInfo, body) }
        .firstOrNull { it != null || body.isClosedForRead }
    // With no result, an open body is returned as is; a closed body gives NullBody only for a
    // nullable target type, and otherwise, including an unknown kotlinType, an exception is
    // thrown.
    return responseData ?: run {
        if (!body.isClosedForRead) return body
        if (byteReadChannelTypeInfo.kotlinType?.isMarkedNullable != true) throw ContentConvertException("No suitable converter found for $byteReadChannelTypeInfo")
        NullBody
    }
}
