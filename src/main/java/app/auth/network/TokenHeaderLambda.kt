/*
 * Builder extensions that set an Authorization or token header from the store's cached value,
 * sending an empty string when it is null, and return the builder for chaining.
 */
package app.auth.network

import okhttp3.Request
import app.ticket8.ConfidentialInfoRepository as TokenStore

suspend fun Request.Builder.addAuthorizationHeader(tokenStore: TokenStore): Request.Builder {
    header("Authorization", tokenStore.getCachedValue().orEmpty())
    return this
}

suspend fun Request.Builder.addTokenHeader(tokenStore: TokenStore): Request.Builder {
    header("token", tokenStore.getCachedValue().orEmpty())
    return this
}
