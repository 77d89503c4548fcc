/*
 * Runs a Ktor HTTP request and maps the reply to a deserialized value or an exception, using the
 * logging and error helpers inherited from ApiExecutor. A 503 becomes a maintenance exception. A
 * 2xx body is parsed once into a JSON tree, screened by checkStatusCode using its procCode, and
 * then decoded into T. Any other status has its body parsed for procCode and procMsg and is handed
 * to throwApiError. Every path that fails logs the URL, and in most cases the body, first.
 */
package api.routing

import api.response.ApiErrorResponse
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.shared.ErrorHandlerHolder
import io.ktor.client.HttpClient
import app.di5.TextFetcher

internal class HttpApiClient(
    client: HttpClient,
    textFetcher: TextFetcher?,
    errorHolder: ErrorHandlerHolder,
    loggingEnabled: Boolean,
) : ApiExecutor(client, textFetcher, errorHolder, loggingEnabled) {

    suspend fun <T> executeHttpRequest(
        responseSerializer: DeserializationStrategy<T>,
        request: suspend () -> HttpResponse,
    ): T {
        val response = request()
        val statusCode = response.status.value
        val requestUrl = response.call.request.url.toString()
        // The body is read before any status check so that the maintenance parser, the error logs
        // and the decoder all share the same text.
        val responseBody = response.bodyAsText()

        // 503: メンテナンス
        if (statusCode == HttpStatusCode.ServiceUnavailable.value) {
            logError("Maintenance response: status=503 url=$requestUrl", null)
            throw parseMaintenanceException(responseBody)
        }

        // 200系: JSON レスポンスを T にデシリアライズ
        if (statusCode in 200..299) {
            // procCode / procMsg をパースしてステータスコードチェック
            val jsonElement = try {
                json.parseToJsonElement(responseBody).jsonObject
            } catch (e: Exception) {
                logError("Response JSON parse failed: url=$requestUrl, body:$responseBody", e)
                throw ApiException(e.message, e)
            }
            val procCode = jsonElement["procCode"]?.jsonPrimitive?.contentOrNull
            // An empty procMsg falls back to msg. For example,
            // {"procCode":"000","procMsg":"","msg":"ok"} yields procMsg "ok".
            val procMsg = jsonElement["procMsg"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotEmpty() }
                ?: jsonElement["msg"]?.jsonPrimitive?.contentOrNull
            // The procCode check runs on the parsed tree before mapping, so a 2xx body can still
            // be rejected even when it would decode into T.
            checkStatusCode(procCode, procMsg)

            // 目的の型にマッピング
            try {
                // Decoding reuses the already parsed element instead of parsing the text again. On
                // failure, the ApiException carries procMsg when present, plus an ApiErrorResponse
                // with both codes.
                return json.decodeFromJsonElement(responseSerializer, jsonElement)
            } catch (e: Exception) {
                logError("Response deserialization failed: url=$requestUrl, body:$responseBody", e)
                throw ApiException(
                    procMsg ?: e.message,
                    e,
                    ApiErrorResponse(procCode, procMsg),
                )
            }
        }

        // HTTP エラー（400系/404系/500系）: procCode/procMsg をパースして ApiException
        logError("HTTP error: status=$statusCode url=$requestUrl, body:$responseBody", null)
        // This branch catches every status that is neither 2xx nor 503, including 1xx and 3xx.
        // Unlike the GraphQL path, it neither requires a non-null procCode nor searches under
        // "data".
        val errorResponse = parseErrorBody(responseBody)
        if (errorResponse != null) {
            val procCode = errorResponse.procCode
            val procMsg = errorResponse.procMsg.takeIf { !it.isNullOrEmpty() }
                ?: errorResponse.msg
            throwApiError(procCode, procMsg)
        }

        // Reached when the error body does not parse, or if throwApiError returns without
        // throwing.
        throw ApiException()
    }
}
