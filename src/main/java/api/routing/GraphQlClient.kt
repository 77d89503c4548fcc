/*
 * Runs Apollo GraphQL calls and turns each response into its data or a typed exception.
 * executeQuery gets a token from the inherited invokeWithTokenRefresh and passes it into
 * executeGraphQl. executeGraphQl sorts failures into three kinds. HTTP failures are classified by
 * status and procCode. Network failures become IOException. Anything else, including data that
 * will not deserialize, becomes ApiException. Every failure is logged through logError before it
 * is thrown.
 */
package api.routing

import app.bff.param.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.ForceStopUsingTicketException
import zallato.myroute.shared.api.exception.MyTicketOfflineException
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.shared.ErrorHandlerHolder
import io.ktor.client.HttpClient
import app.di5.TextFetcher
import java.io.IOException

class GraphQlClient(
    client: HttpClient,
    textFetcher: TextFetcher?,
    errorHolder: ErrorHandlerHolder,
    loggingEnabled: Boolean,
) : ApiExecutor(client, textFetcher, errorHolder, loggingEnabled) {

    suspend fun <T : Operation.Data> executeGraphQl(query: suspend () -> ApolloResponse<T>): T {
        val response = query()
        val exception = response.exception

        if (exception != null) {
            if (exception is ApolloHttpException) {
                // The body is read into text once here, and that text serves both the maintenance
                // parser and the procCode lookup below.
                val responseText = exception.body?.readUtf8()
                val httpCode = exception.statusCode

                // 503: メンテナンス
                if (httpCode == 503) {
                    logError("GraphQL maintenance response: status=503", exception)
                    throw parseMaintenanceException(responseText)
                }

                // procCode/procMsg の取得（RESTと同様のフォーマット）
                val (procCode, procMsg) = parseErrorBody(responseText)?.takeIf { it.procCode != null }?.let {
                    it.procCode to (it.procMsg.takeIf { d -> !d.isNullOrEmpty() } ?: it.msg)
                } ?: run {
                    if (!responseText.isNullOrEmpty()) {
                        try {
                            // The fallback takes the first field under "data" and reads its
                            // procCode and msg. For example,
                            // {"data":{"useTicket":{"procCode":"002","msg":"x"}}} gives ("002",
                            // "x"). A non-object or malformed body throws inside the try and ends
                            // as (null, null).
                            val jsonObject = json.parseToJsonElement(responseText).jsonObject
                            val data = jsonObject["data"]
                            val errorInfo = data?.jsonObject?.values?.firstOrNull()?.jsonObject
                            errorInfo?.get("procCode")?.jsonPrimitive?.contentOrNull to
                                    errorInfo?.get("msg")?.jsonPrimitive?.contentOrNull
                        } catch (_: Exception) {
                            null to null
                        }
                    } else {
                        null to null
                    }
                }

                // 400: HTTPエラーでもprocCodeで特定エラーに分岐可能
                if (httpCode == 400) {
                    // Only a 400 carrying procCode 002 or 204 gets a dedicated exception, so the
                    // same codes under another status fall through to throwApiError.
                    if (procCode == "002") {
                        // Myチケットのオフライン利用
                        throw MyTicketOfflineException(procMsg, exception)
                    }
                    if (procCode == "204") {
                        // チケット利用の強制停止
                        throw ForceStopUsingTicketException(procMsg, exception)
                    }
                }

                // その他（401, 403, 404, 500 等）
                logError(
                    "GraphQL HTTP error: status=$httpCode procCode=$procCode procMsg=$procMsg",
                    exception,
                )
                // If throwApiError returns instead of throwing, control falls through to the
                // network check, which does not match, and ends in the generic ApiException below.
                throwApiError(procCode, procMsg)
            }

            // ネットワークエラー
            if (exception is ApolloNetworkException) {
                logError("GraphQL network error", exception)
                // The original Apollo exception is kept as the cause, and the fixed text is used
                // only when it has no message.
                throw IOException(
                    exception.message ?: "Apollo network error",
                    exception,
                )
            }

            // その他の Apollo エラー
            logError("GraphQL unexpected error", exception)
            throw ApiException(exception.message, exception)
        }

        // response.data が null の場合は dataOrThrow の例外をキャッチ
        return try {
            response.dataOrThrow()
        } catch (e: Exception) {
            // This path is reached only when response.exception was null, so a failure here comes
            // from the payload itself, not the transport.
            logError("GraphQL response deserialization failed", e)
            throw ApiException(e.message, e)
        }
    }

    /**
     * Each run of the block performs the whole query and error mapping with the token it receives.
     * The exceptions thrown by executeGraphQl are therefore what invokeWithTokenRefresh observes.
     */
    suspend fun <T : Operation.Data> executeQuery(
        operationName: String,
        execute: suspend (String) -> ApolloResponse<T>,
    ): T =
        invokeWithTokenRefresh(operationName) { token -> executeGraphQl { execute(token) } }
}
