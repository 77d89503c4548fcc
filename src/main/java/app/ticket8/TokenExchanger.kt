package app.ticket8

import auth.TokenApi
import kotlin.coroutines.cancellation.CancellationException
import zallato.`fun`.myroute.data.amazoncognito.TokenResponse

class TokenExchanger(
    private val config: AmazonCognitoConfig,
    private val service: TokenApi,
) {

    suspend fun exchangeToken(code: String): TokenResponse? {
        return try {
            service.requestToken(
                config.getClientId(),
                config.getClientSecret(),
                config.getRedirectUri(),
                config.getGrantType(),
                config.getScopes(),
                code
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Any other exception gives null, so callers cannot tell a network failure from a
            // rejected code.
            null
        }
    }
}
