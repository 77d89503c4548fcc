/*
 * Turns suspend API calls into either a result or a typed exception. callApi is the core: it runs
 * the call and rejects ApiResponse results whose code falls outside 0..99. On an HttpException it
 * parses the error body with the shared Gson instance and maps known error codes to specific
 * exceptions. IOExceptions are reported to the crash reporter and rethrown. The three call*
 * wrappers put callApi inside TokenRetryHelper.retry, withRefresh, or both.
 */
package zallato.`fun`.myroute.data.client.common

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import zallato.`fun`.myroute.data.client.exceptions.AgreementRequiredException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.client.exceptions.LogInRequiredException
import zallato.`fun`.myroute.data.client.exceptions.SystemMaintenanceException
import zallato.`fun`.myroute.data.client.exceptions.TerminalIdResetRequiredException
import zallato.`fun`.myroute.data.client.exceptions.TokenRefreshException
import zallato.`fun`.myroute.data.client.exceptions.ToyotaAccountAgreementRequiredException
import zallato.`fun`.myroute.data.client.exceptions.UpdateRequiredException
import reporting.ErrorReporterHolder
import response.ApiResponse
import response.ErrorResponse
import response.SystemMaintenanceResponse
import retrofit2.HttpException
import retrofit2.Response

private val gson = Gson()
/**
 * Built once and reused for every generic error-body parse; the 503 branch creates its own
 * TypeToken on each call.
 */
private val errorResponseType: Type = object : TypeToken<ErrorResponse>() {}.type

suspend fun <R> callWithRefreshAndRetry(
    refresh: suspend () -> Unit,
    tryLimit: Int,
    tryInterval: Long,
    call: suspend () -> R,
): R {
    // The whole retry loop runs inside withRefresh, so refresh handling wraps all attempts
    // together rather than each attempt separately.
    return TokenRetryHelper.withRefresh(refresh) { ->
        TokenRetryHelper.retry(
            tryLimit,
            tryInterval
        ) {
            callApi(call)
        }
    }
}

suspend fun <R> callWithRefresh(
    refresh: suspend () -> Unit,
    call: suspend () -> R,
): R {
    return TokenRetryHelper.withRefresh(refresh) {
        callApi(call)
    }
}

@Suppress("unused")
suspend fun <R> callWithRetry(
    tryLimit: Int = 3,
    tryInterval: Long = 300L,
    call: suspend () -> R
): R {
    return TokenRetryHelper.retry(tryLimit, tryInterval) {
        callApi(call)
    }
}

suspend fun <R> callApi(call: suspend () -> R): R {
    try {
        val result = call()

        // A result code outside 0..99 is treated as an API error
        val apiResponse = (result as? ApiResponse)
        // Non-ApiResponse results and null or non-numeric codes become 0 and pass. For example,
        // "150" gives 150 and "-1" gives -1, and both lead to an ApiException.
        val resultCode = apiResponse?.code()?.toIntOrNull() ?: 0
        if (resultCode in 0..99) {
            return result
        } else {
            throw ApiException(apiResponse?.message())
        }
    } catch (ex: HttpException) {
        val response = ex.response()
        val code = response?.code()
        // 503 means the system is under maintenance
        if (503 == code) {
            // Only status 503 is parsed as a maintenance response, so the generic error parsing
            // below never runs for it.
            val errorResponse =
                gson.fromJson<SystemMaintenanceResponse>(
                    (ex.response() as Response<SystemMaintenanceResponse>).errorBody()!!.string(),
                    object :
                        TypeToken<SystemMaintenanceResponse>() {}.type
                )
            throw SystemMaintenanceException(
                errorResponse.title()!!,
                errorResponse.endDate()!!,
                errorResponse.message()!!,
            )
        }

        // Malformed JSON or a null parse result falls back to an ApiException that carries the
        // HTTP exception's message.
        val errorResponse = try {
            gson.fromJson<ErrorResponse>(
                (ex.response() as Response<ErrorResponse>).errorBody()!!.string(),
                errorResponseType
            )
        } catch (parseEx: JsonParseException) {
            null
        } ?: throw ApiException(ex.message())

        // Codes 119 and 902 both lead to a terminal-ID reset and keep the code. Any other code,
        // including null, falls through to the generic ApiException.
        when (errorResponse.code()) {
            "900" -> throw UpdateRequiredException(errorResponse.message(), ex)
            "209" -> throw TokenRefreshException("oidc id token expired : message=${errorResponse.message()}", ex)
            "109" -> throw LogInRequiredException(errorResponse.message(), ex)
            "409" -> throw AgreementRequiredException(errorResponse.message(), ex)
            "419" -> throw ToyotaAccountAgreementRequiredException(errorResponse.message(), ex)
            "119",
            "902" -> throw TerminalIdResetRequiredException(code = errorResponse.code(), message = errorResponse.message())
        }

        // An empty message counts as missing, so defaultMessage is used instead.
        var errorMessage = errorResponse.message()
        if (errorMessage.isNullOrEmpty()) {
            errorMessage = errorResponse.defaultMessage()
        }

        throw ApiException(errorMessage, ex, errorResponse)
    } catch (ex: IOException) {
        // The same exception is rethrown after reporting, so callers still see the network
        // failure; when crashReporter() is null, nothing is reported.
        ErrorReporterHolder.instance.crashReporter()?.report(ex)
        throw ex
    }
}
