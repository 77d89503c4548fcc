/*
 * Base for HTTP API callers that turns server process codes into typed exceptions, retries calls
 * failing with IOException, and renews an expired token. invokeWithTokenRefresh runs a block with
 * a token, and on TokenRefreshException gets a token from refreshToken and runs the block once
 * more. refreshToken first checks the fetched token's expiry without locking, then under the
 * shared mutex rechecks the cached token, and only then posts the stored refresh value through
 * retryOnNetworkError and checkStatusCode. The mutex and logger sit in the companion, so every
 * instance shares them.
 */
package api.routing

import api.response.ApiErrorResponse
import api.ErrorBody
import app.auth.api.JwtTokenParser
import app.auth.api.RefreshTokenRequest
import app.auth.api.RefreshTokenResponse
import app.di5.TextFetcher
import app.shared.ErrorHandlerHolder
import app.ticket8.SessionKeys
import io.ktor.client.HttpClient
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.io.IOException
import java.util.concurrent.CancellationException
import zallato.myroute.shared.api.exception.AgreementRequiredException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.LogInRequiredException
import zallato.myroute.shared.api.exception.NetworkException
import zallato.myroute.shared.api.exception.ServerSystemException
import zallato.myroute.shared.api.exception.SystemMaintenanceException
import zallato.myroute.shared.api.exception.TerminalIdResetRequiredException
import zallato.myroute.shared.api.exception.TokenRefreshException
import zallato.myroute.shared.api.exception.ToyotaAccountAgreementRequiredException
import zallato.myroute.shared.api.exception.UpdateRequiredException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime

abstract class ApiExecutor(
    val client: HttpClient,
    val tokenProvider: TextFetcher? = null,
    val networkErrorReporter: ErrorHandlerHolder,
    val loggingEnabled: Boolean,
) {
    /**
     * ignoreUnknownKeys lets ErrorBody decode from bodies carrying fields it does not declare.
     */
    val json = Json { ignoreUnknownKeys = true }

    fun logError(message: String, throwable: Exception?) {
        if (loggingEnabled) {
            // Logs only when the instance flag is on and the shared logger's minimum severity
            // admits Error.
            if (logger.config.minSeverity <= Severity.Error) {
                logger.processLog(Severity.Error, logger.tag, throwable, message)
            }
        }
    }

    /**
     * Null or empty input and any body that fails to decode both give null, so callers cannot tell
     * a malformed body from a missing one.
     */
    fun parseErrorBody(responseBody: String?): ErrorBody? {
        if (responseBody.isNullOrEmpty()) return null
        return try {
            json.decodeFromString<ErrorBody>(responseBody)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Never throws: each field becomes empty when absent or JSON null, and a body that is not an
     * object or has a non-primitive field yields three empty strings.
     */
    fun parseMaintenanceException(responseBody: String?): SystemMaintenanceException {
        if (responseBody.isNullOrEmpty()) return SystemMaintenanceException("", "", "")
        return try {
            val root = json.parseToJsonElement(responseBody).jsonObject
            val title = root["title"]?.jsonPrimitive?.contentOrNull ?: ""
            val procMsg = root["procMsg"]?.jsonPrimitive?.contentOrNull ?: ""
            val endDate = root["endDate"]?.jsonPrimitive?.contentOrNull ?: ""
            SystemMaintenanceException(title, procMsg, endDate)
        } catch (_: Exception) {
            SystemMaintenanceException("", "", "")
        }
    }

    suspend fun <T> retryOnNetworkError(
        times: Int = 3,
        initialDelay: Long = 300,
        block: suspend () -> T
    ): T {
        // If times is zero or less, block never runs and the NetworkException has a null cause.
        var lastException: IOException? = null
        repeat(times) { attempt ->
            try {
                // Since repeat is inline, this return leaves retryOnNetworkError itself;
                // exceptions other than IOException propagate at once without retry.
                return block()
            } catch (e: IOException) {
                lastException = e
                // Linear backoff: with the defaults it waits 300 ms after attempt 1 and 600 ms
                // after attempt 2, and not at all after the third failure.
                val delayMs = initialDelay * (attempt + 1)
                logError("Network error on attempt ${attempt + 1}/$times, retrying after ${delayMs}ms", e)

                // Reported once per call, on the first failure only.
                if (attempt == 0) {
                    networkErrorReporter.errorHandler.reportError(e)
                }

                if (attempt < times - 1) {
                    delay(delayMs.milliseconds)
                }
            }
        }
        // Wrap after retries exhausted for callers
        throw NetworkException("ネットワークエラーが発生しました", lastException)
    }

    companion object {
        /**
         * As a companion member, this one mutex serializes refreshes across all ApiExecutor
         * instances.
         */
        val tokenRefreshLock = Mutex()
        val logger = Logger.withTag("MyRoute API Executor")

        /**
         * "119" and "902" both give TerminalIdResetRequiredException keeping the code; any
         * unlisted code, null included, becomes a generic ApiException with code and message.
         */
        fun throwApiError(responseCode: String?, responseMessage: String?): Nothing {
            when (responseCode) {
                "209" -> throw TokenRefreshException(message = "token expired: message=$responseMessage")
                "109" -> throw LogInRequiredException(message = responseMessage)
                "119" -> throw TerminalIdResetRequiredException(responseCode, responseMessage)
                "999" -> throw ServerSystemException(responseMessage)
                "900" -> throw UpdateRequiredException(message = responseMessage)
                "409" -> throw AgreementRequiredException(message = responseMessage)
                "419" -> throw ToyotaAccountAgreementRequiredException(message = responseMessage)
                "902" -> throw TerminalIdResetRequiredException(responseCode, responseMessage)
                else -> throw ApiException(
                    responseMessage,
                    response = ApiErrorResponse(responseCode, responseMessage)
                )
            }
        }

        fun checkStatusCode(code: String?, message: String?) {
            // "0" or "99" pass; "100", "209", a non-numeric string or null go to throwApiError.
            val isOk = code?.toIntOrNull()?.let { it in 0..99 } ?: false
            if (!isOk) throwApiError(code, message)
        }
    }

    /**
     * Retries only once: a second TokenRefreshException from the new token propagates, and without
     * a tokenProvider the original one is rethrown.
     */
    suspend fun <T> invokeWithTokenRefresh(token: String, block: suspend (String) -> T): T {
        try {
            return block(token)
        } catch (e: TokenRefreshException) {
            return if (tokenProvider != null) {
                val newToken = refreshToken() ?: throw TokenRefreshException(message = "Token refresh failed")
                block(newToken)
            } else {
                throw e
            }
        }
    }

    @OptIn(ExperimentalTime::class)
    suspend fun refreshToken(): String? {
        val provider = tokenProvider ?: return null
        // Fast path: return the current token without taking the lock
        provider.fetchNonBlank()?.toString()?.let { current ->
            val currentExpiresAt = JwtTokenParser.getExpiryMillis(current)
            // An expiry of 0 or less sends even a present token to the locked path.
            if (currentExpiresAt > 0L && Clock.System.now().toEpochMilliseconds() < currentExpiresAt) return current
        }
        // Slow path: serialize across concurrent callers
        return tokenRefreshLock.withLock {
            try {
                // Rechecked inside the lock so callers queued behind a refresh reuse the token it
                // stored rather than refreshing again.
                val storedToken = provider.api.source.getCachedValue().orEmpty()
                val expiresAt = JwtTokenParser.getExpiryMillis(storedToken)
                // 有効期限内のトークンが保存済みならそれを返す
                if (expiresAt > 0L && Clock.System.now().toEpochMilliseconds() < expiresAt) {
                    return@withLock storedToken
                }
                val ctiValue = provider.api.source.fetchWithTimeout(SessionKeys.refreshTokenKey)
                // With no stored refresh value nothing is requested; null makes
                // invokeWithTokenRefresh throw TokenRefreshException.
                if (ctiValue.isEmpty()) return@withLock null
                val response = retryOnNetworkError {
                    client.post("api/RefreshToken") { setBody(RefreshTokenRequest(ctiValue)) }.body<RefreshTokenResponse>()
                }
                // A procCode outside 0..99 throws here, and the ApiException catch below rethrows
                // it instead of returning null.
                checkStatusCode(response.procCode, response.procMsg)
                // The new token is stored via submitText before being returned; a null token
                // returns null and stores nothing.
                response.token?.also { provider.submitText(it) }
            } catch (e: ApiException) {
                throw e // API エラーはそのまま再スロー
            } catch (e: CancellationException) {
                // Caught ahead of the generic handler so coroutine cancellation is not turned into
                // a null result.
                throw e // キャンセルはそのまま伝播させる
            } catch (_: Exception) {
                null // その他の失敗は更新失敗として null を返す
            }
        }
    }
}
