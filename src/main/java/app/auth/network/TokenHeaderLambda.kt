package app.auth.network

import httprequest.NetworkRequest
import app.ticket8.ConfidentialInfoRepository as TokenStore

/**
 * Sets the access token under "Authorization" and returns the same request for chaining.
 */
suspend fun NetworkRequest.addAuthorizationHeader(tokenStore: TokenStore): NetworkRequest {
    header("Authorization", tokenStore.getCachedValue().orEmpty())
    return this
}

/**
 * Same token as addAuthorizationHeader, sent under the "token" header name.
 */
suspend fun NetworkRequest.addTokenHeader(tokenStore: TokenStore): NetworkRequest {
    header("token", tokenStore.getCachedValue().orEmpty())
    return this
}
