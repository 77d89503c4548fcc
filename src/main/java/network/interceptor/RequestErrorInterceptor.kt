/*
 * Logs failed API calls to analytics without changing them. The request body is read into a string
 * before the call proceeds, and the response body is read afterwards from a cloned buffer, so
 * whoever reads the response downstream still gets the full body. A proc code and message are
 * taken from the response JSON. A successful response returns at once if it has no code, has HTTP
 * status 503, has a code in 0..99 or has a listed code. Anything else logs a "send_request_error"
 * event, and every path returns the response from chain.proceed unchanged.
 */
package network.interceptor

import app.core2.AnalyticsTracker
import bytes.BufferSegment
import com.google.firebase.perf.metrics.h_2
import httpchain.InterceptorChain
import httprequest.HttpRequest
import interceptors.BaseInterceptor
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlinx.serialization.json.JsonObject
import json.JsonParser
import jsonutil.JsonValues
import okhttp3.Response
import net.obderia.RequestPayload
import net.obderia.RequestUrl

class RequestErrorInterceptor : BaseInterceptor() {

    override fun intercept(chain: InterceptorChain): Response {
        val request: HttpRequest = chain.request
        // The body is written into a separate buffer so it is not consumed. Any failure yields
        // null, and the event then names the URL path instead of an operation.
        val requestBody: String? = (request.body as RequestPayload?)?.let { body ->
            try {
                val contentType = body.contentType()
                val buffer = BufferSegment()
                body.writeTo(buffer)
                val charset = contentType?.charset(UTF8) ?: UTF8
                buffer.readString(charset)
            } catch (e: Exception) {
                null
            }
        }

        val response: Response = chain.proceed(request)

        val responseBody: String? = response.body?.let { body ->
            val contentType = body.contentType()
            val source = body.source()
            // request(Long.MAX_VALUE) buffers the whole body. Reading a clone leaves the original
            // buffer intact for whoever consumes the response.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer().clone()
            val charset = contentType?.charset(UTF8) ?: UTF8
            buffer.readString(charset)
        }
        val success = response.isSuccessful
        var retCode: String? = null
        var retMessage: String? = null
        if (responseBody != null) {
            try {
                val responseData = JsonParser.Default.parse(responseBody) as? JsonObject
                // Without a "data" key, procCode and procMsg are read from the top level. A body
                // that is not a JSON object leaves both codes null.
                if (responseData == null || !responseData.containsKey("data")) {
                    retCode = responseData?.get("procCode")?.let { JsonValues.contentOf(it) }
                    retMessage = responseData?.get("procMsg")?.let { JsonValues.contentOf(it) }
                } else {
                    val data = responseData["data"] as? JsonObject
                    // Only the first key under "data" is read. For example,
                    // {"data":{"x":{"procCode":"12","msg":"ok"}}} gives retCode "12" and
                    // retMessage "ok".
                    val retType = data?.content?.keys?.firstOrNull()
                    if (data != null && retType != null) {
                        val procData = data[retType] as? JsonObject
                        retCode = procData?.get("procCode")?.let { JsonValues.contentOf(it) }
                        retMessage = procData?.get("msg")?.let { JsonValues.contentOf(it) }
                    }
                }
            } catch (e: Exception) {
                /* an unreadable body keeps the codes read so far */
            }
        }
        // A non-numeric code turns into null, which is not in 0..99. Traced: a successful response
        // with "12" or "409" returns here, while "150" goes on to logging. Any unsuccessful HTTP
        // status always logs.
        if (success && (retCode == null || response.code == 503 || retCode.toIntOrNull() in PROC_CODE_RANGE || retCode in SUPPORT_PROC_CODE)) {
            return response
        }
        val operationName: String? = if (requestBody != null) {
            try {
                val requestData = JsonParser.Default.parse(requestBody) as? JsonObject
                requestData?.get("operationName")?.let { JsonValues.contentOf(it) }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val path = (request.url as RequestUrl).toUri().path
        h_2.D()
        val api: String = operationName ?: path
        val map = mapOf(
            "api" to api,
            "proccode" to retCode,
            "procmessage" to retMessage,
            "httpstatus" to response.code.toString(),
            "message" to responseBody,
        )
        map.toString()
        h_2.D()
        AnalyticsTracker.logEvent("send_request_error", map)
        return response
    }

    companion object {
        val SUPPORT_PROC_CODE = listOf("209", "109", "409", "900", "419", "119", "902")
        val PROC_CODE_RANGE = 0..99
        val UTF8: Charset = StandardCharsets.UTF_8
    }

}
