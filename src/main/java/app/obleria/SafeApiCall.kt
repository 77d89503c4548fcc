/*
 * Runs an Apollo GraphQL call and either returns its data or throws one of the app's shared
 * exceptions. Data must carry a process code in 0 to 99. Network errors are reported and become
 * IOException. A 503 body is parsed into a maintenance exception, and other HTTP error bodies are
 * read for procCode and procMsg, which choose the exception type.
 */
package app.obleria

import app.apierror.networkErrorReporter
import app.apierror.parsePair
import app.ui7.readProcCode
import app.bff.param.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo.exception.NoDataException
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger
import zallato.myroute.shared.api.exception.AgreementRequiredException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.ForceStopUsingTicketException
import zallato.myroute.shared.api.exception.LogInRequiredException
import zallato.myroute.shared.api.exception.MyTicketOfflineException
import zallato.myroute.shared.api.exception.ServerSystemException
import zallato.myroute.shared.api.exception.SystemMaintenanceException
import zallato.myroute.shared.api.exception.TerminalIdResetRequiredException
import zallato.myroute.shared.api.exception.TokenRefreshException
import zallato.myroute.shared.api.exception.ToyotaAccountAgreementRequiredException
import zallato.myroute.shared.api.exception.UpdateRequiredException

object SafeApiCall {

    /**
     * API呼び出し結果を検証し、エラーを共通の例外に変換する
     */
    suspend fun <D : Operation.Data> call(block: suspend () -> ApolloResponse<D>): D = try {
        // Exceptions from block are mapped by the catch below only when they are ApolloExceptions;
        // any other exception propagates unchanged.
        val response = block()
        // An error carried inside the response is thrown, not ignored, so it is handled like one
        // thrown by block.
        response.exception?.let { throw it }

        val data = response.data ?: throw NoDataException("No data was found", response.exception)
        // procCode が 0〜99 の範囲外ならエラー
        val procCode = data.readProcCode().toInt()
        // 0 until 100 excludes 100: a procCode of 0 or 99 passes, while 100 or -1 throws
        // ApiException with an empty message.
        if (procCode !in 0 until 100) {
            throw ApiException("")
        }
        data
    } catch (e: ApolloException) {
        // Each branch yields the exception this throw raises, though some inner paths throw first,
        // so the catch never returns normally.
        throw when (e) {
            is ApolloNetworkException -> {
                // The reporter is optional; when it is null the error is only wrapped.
                networkErrorReporter?.onNetworkError(e)
                IOException("Network error", e)
            }
            is ApolloHttpException -> {
                val body = e.body
                val code = e.statusCode
                if (code == 503) {
                    val map = mutableMapOf<String, String?>()
                    val maintenanceException = try {
                        body?.let { json ->
                            val reader = json.jsonReader()
                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.selectName(listOf("title", "procMsg", "endDate"))) {
                                    0 -> map["title"] = reader.nextString()
                                    1 -> map["procMsg"] = reader.nextString()
                                    2 -> map["endDate"] = reader.nextString()
                                }
                            }
                            reader.endObject()
                        }
                        // A null body or any missing field makes !! throw, and the catch turns
                        // that into ApiException listing the fields that were read.
                        val title = map["title"]!!
                        val msg = map["procMsg"]!!
                        val endDate = map["endDate"]!!
                        SystemMaintenanceException(title = title, message = msg, endDate = endDate)
                    } catch (exception: Exception) {
                        throw ApiException(
                            message = "fail to handle system maintenance : $map",
                            cause = exception
                        )
                    }
                    // Thrown outside the inner try, so it is not rewrapped as ApiException.
                    throw maintenanceException
                }
                // Values come from top-level keys or from the data entry via parsePair; a later
                // key overwrites an earlier one, and a null body gives (null, null).
                val (procCode, msg) = body?.let { json ->
                    val reader = json.jsonReader()
                    var code: String? = null
                    var msg: String? = null
                    try {
                        reader.beginObject()
                        while (reader.hasNext()) {
                            // The loop stops at the first other key, and parse exceptions are
                            // swallowed, keeping the values read so far.
                            when(reader.selectName(listOf("procCode", "procMsg", "data"))) {
                                0 -> code = reader.nextString()
                                1 -> msg = reader.nextString()
                                2 -> {
                                    val (ct, cm) = reader.parsePair()
                                    code = ct
                                    msg = cm
                                }
                                else -> break
                            }
                        }
                        reader.endObject()
                    } catch (exception: Exception) {
                        // ignored because value is optional
                    }
                    Pair(code, msg)
                } ?: Pair(null, null)

                // Example: HTTP 400 with procCode "002" throws MyTicketOfflineException, copying
                // e's message and cause rather than wrapping e.
                if (400 == code && procCode == "002") {
                    throw MyTicketOfflineException(
                        message = e.message,
                        cause = e.cause
                    )
                }
                if (400 == code && procCode == "204") {
                    throw ForceStopUsingTicketException(
                        message = e.message,
                        cause = e.cause
                    )
                }

                Logger.getLogger("SafeApiCall").log(Level.SEVERE, "#safeApiCall : e=$e, procCode=$procCode, msg=$msg", e)
                // Branches marked throw raise directly; the rest only build the exception for the
                // outer throw. A null or unlisted procCode, such as "500", gives ApiException
                // carrying the (procCode, msg) pair.
                when (procCode) {
                    "109" -> LogInRequiredException(e, "login required, msg=$msg")
                    "209" -> TokenRefreshException(e, "oidc id token expired, msg=$msg")
                    "409" -> throw AgreementRequiredException(e, message = msg)
                    "419" -> ToyotaAccountAgreementRequiredException(e, message = msg)
                    "900" -> throw UpdateRequiredException(e, message = msg)
                    "902", "119" -> throw TerminalIdResetRequiredException(procCode, msg)
                    "999" -> ServerSystemException(msg = msg, cause = e)
                    else -> ApiException("ApiError procCode:$procCode, msg=$msg", e, Pair(procCode, msg))
                }
            }
            else -> ApiException("ApiError unknown error", e)
        }
    }
}
