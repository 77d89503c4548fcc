package app.auth.network

import httprequest.NetworkRequest
import store.TokenStore

/**
 * Sets the access token under "Authorization" and returns the same request for chaining.
 */
suspend fun NetworkRequest.addAuthorizationHeader(tokenStore: TokenStore): NetworkRequest {
    header("Authorization", tokenStore.dataStore.getAccessToken())
    return this
}

/**
 * Same token as addAuthorizationHeader, sent under the "token" header name.
 */
suspend fun NetworkRequest.addTokenHeader(tokenStore: TokenStore): NetworkRequest {
    header("token", tokenStore.dataStore.getAccessToken())
    return this
}
