/*
 * Runs an API call and turns failures into typed exceptions. A result passes through only when its
 * numeric proc code is between 0 and 99. An HTTP error's body is read as a maintenance notice on
 * 503, or otherwise as an ErrorResponse whose code picks the exception. I/O errors are reported
 * and rethrown unchanged.
 */
package app.network.call

import api.request.ClientHolder
import app.query.AppConfig
import com.google.gson.reflect.TypeToken
import java.io.IOException
import zallato.`fun`.myroute.data.client.rest.response.BaseResponse
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.client.rest.response.SystemMaintenanceResponse
import zallato.myroute.shared.api.exception.AgreementRequiredException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.LogInRequiredException
import zallato.myroute.shared.api.exception.SystemMaintenanceException
import zallato.myroute.shared.api.exception.TerminalIdResetRequiredException
import zallato.myroute.shared.api.exception.TokenRefreshException
import zallato.myroute.shared.api.exception.ToyotaAccountAgreementRequiredException
import zallato.myroute.shared.api.exception.UpdateRequiredException
import retrofit2.HttpException

private val gson = AppConfig()

private val errorType = object : TypeToken<ErrorResponse?>() {}.type

suspend fun <T> safeApiCall(block: suspend () -> T): T {
    return try {
        val result = block()
        // A missing or non-numeric code counts as 0, so results that are not a BaseResponse always
        // pass. For example, a code of "150" throws ApiException with procMsg.
        val procCode = (result as? BaseResponse)?.procCode?.toIntOrNull() ?: 0
        if (procCode in 0..99) result else throw ApiException((result as? BaseResponse)?.procMsg)
    } catch (e: HttpException) {
        val response = e.response()
        // On a 503, any body that cannot be read still gives the maintenance exception, with empty
        // strings for its fields.
        if (response != null && response.code() == 503) {
            val maint = try {
                response.errorBody()?.charStream()?.let {
                    gson.fromJson(
                        it,
                        TypeToken.get(
                            object : TypeToken<SystemMaintenanceResponse?>() {}.type
                        )
                    ) as SystemMaintenanceResponse?
                }
            } catch (ignored: Throwable) {
                null
            }
            throw SystemMaintenanceException(
                maint?.title ?: "",
                maint?.procMsg ?: "",
                maint?.endDate ?: ""
            )
        }
        // A body that is missing or cannot be parsed leaves err null, which leads to a plain
        // ApiException with the HTTP message.
        val err = try {
            response?.errorBody()?.charStream()?.let {
                gson.fromJson(it, TypeToken.get(errorType)) as ErrorResponse?
            }
        } catch (ignored: Throwable) {
            null
        }
        if (err == null) {
            throw ApiException(e.message(), e)
        }
        // Codes not listed here fall through to the generic ApiException below.
        when (err.procCode) {
            "109" -> throw LogInRequiredException(e, err.procMsg)
            "409" -> throw AgreementRequiredException(e, err.procMsg)
            "419" -> throw ToyotaAccountAgreementRequiredException(e, err.procMsg)
            "209" -> throw TokenRefreshException(
                e,
                "oidc id token expired : message=${err.procMsg}"
            )
            "900" -> throw UpdateRequiredException(e, err.procMsg)
            "902", "119" ->
                throw TerminalIdResetRequiredException(
                    err.procCode,
                    err.procMsg
                )
        }
        // A null or empty procMsg falls back to msg.
        val errMsg = err.procMsg.let {
            if (it == null || it.isEmpty()) err.msg else it
        }
        throw ApiException(errMsg, e, err)
    } catch (ioEx: IOException) {
        // When the logger is null, nothing is reported. The exception is rethrown as the same
        // IOException, so wrappers such as delayedCall still receive an IOException.
        ClientHolder.logger?.reportError(ioEx)
        throw ioEx
    }
}
